package app.ui.tabs.events.list;

import app.ticket.cache.TicketViewModel;
import app.data.remote.TicketsRepository;
import app.recycler.item.BoundsItem;
import app.recycler.item.PageItem;
import app.recycler.item.SelectableTicketItem;
import app.recycler.item.TicketItem2;
import app.data.model.Bounds;
import app.data.model.PageInfo;
import widget.list.item.CollapsingItem;

import app.util.n_2;

import androidx.fragment.app.Fragment;

import b.a.b.b.a.m_2;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.tickets.Ticket;

import g.a.q.a.a_2;
import g.a.w.b_2;

import java.util.ArrayList;
import java.util.List;

public class EventsListPresenter extends BaseEventsListPresenter {

    public final TicketViewModel ticketsViewModel;
    public final PageItem ticketsAdapter;

    /**
     * The horizontal PageItem is created once, with an empty list. Later emissions only refill it
     * through updateItems.
     */
    public EventsListPresenter(Fragment fragment) {
        ticketsAdapter = new PageItem(new PageInfo(
                App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_ticket),
                new ArrayList<>()
        ));
        this.ticketsViewModel = m_2.a(fragment).a(TicketViewModel.class);
        // Each tickets emission rebuilds the whole list. A null emission is treated as no tickets,
        // so the spacer and page item still show.
        this.ticketsViewModel.getTickets().a(fragment, entities -> {
            if (entities == null) entities = new ArrayList<>();

            List<CollapsingItem> newItems = new ArrayList<>();
            int count = entities.size();
            // The order is fixed: spacer, horizontal ticket pager, then one row per ticket.
            newItems.add(new BoundsItem(
                    new Bounds(
                            App.appContext.getResources().getDimensionPixelSize(R.dimen.margin_standard),
                            App.appContext.getResources().getColor(android.R.color.transparent))));
            newItems.add(this.ticketsAdapter);
            for (int i = 0; i < count; i++) {
                Ticket ticket = entities.get(i);
                // The flag is true for every row except the last. For example, with count 3 the
                // flags are true, true, false.
                newItems.add(new SelectableTicketItem(ticket, i != count - 1, new TicketClickHandler(this)));
            }

            // The pager gets its own item per ticket, built from the same entities as the rows.
            List<TicketItem2> items = new ArrayList<>();
            for (Ticket entity : entities) {
                items.add(new TicketItem2(entity, this::onTicketClick));
            }

            this.ticketsAdapter.updateItems(items);
            runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(newItems));
        });
    }

    public final void onTicketClick(TicketItem2 selectedItem) {
        runOrQueue(view -> n_2.a(
                ((EventsListFragment) view).g(),
                selectedItem.ticket.getLink(),
                selectedItem.ticket.getName()));
    }

    /**
     * Only a refresh triggers a fetch. The result goes to the view model, and its emission is
     * handled by the observer in the constructor.
     */
    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            disposables.c(
                    TicketsRepository.Holder.INSTANCE.getTickets()
                            .b(b_2.b())
                            .a(a_2.a())
                            .a(response -> {
                                List<Ticket> tickets = response.getTickets();
                                ticketsViewModel.saveTickets(tickets);
                            }, this::onError));
        }
    }

    @Override
    public void setSearchQuery(String query) {

    }

}
