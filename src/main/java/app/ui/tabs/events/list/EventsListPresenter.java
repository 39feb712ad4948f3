/*
 * Loads tickets and shows them as the events list. onViewAttached fetches tickets off the main
 * thread and saves them into a TicketViewModel, and the LiveData observer registered in the
 * constructor rebuilds the list on each emission. Each rebuild gives a transparent spacer, a
 * horizontal PageItem of TicketItems, and one SelectableTicketItem per ticket, handed to the view
 * through runOrQueue.
 */
package app.ui.tabs.events.list;

import app.ticket.cache.TicketViewModel;
import app.data.remote.TicketsRepository;
import app.recycler.item.BoundsItem;
import app.recycler.item.PageItem;
import app.recycler.item.SelectableTicketItem;
import app.recycler.item.TicketItem;
import app.data.model.Bounds;
import app.data.model.PageInfo;
import app.adapter.item.ListItem;
import app.util.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evroren.recradio.App;
import com.evroren.recradio.black.R;
import com.evroren.recradio.common.list.BaseListFragment;
import com.evroren.recradio.data.model.tickets.Ticket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EventsListPresenter extends BaseEventsListPresenter {

    public final TicketViewModel ticketsViewModel;
    /**
     * One PageItem instance is reused by every rebuild: its items are replaced in place, and the
     * same object goes into each new list.
     */
    public final PageItem ticketsAdapter;

    public EventsListPresenter(Fragment fragment) {
        ticketsAdapter = new PageItem(new PageInfo(
                App.appContext.getResources().getDimensionPixelSize(R.dimen.horizontal_scroll_item_ticket),
                new ArrayList<>()
        ));
        this.ticketsViewModel = ViewModelProviders.of(fragment).get(TicketViewModel.class);
        // Because the observer is bound to the fragment's lifecycle, emissions stop once the
        // fragment is destroyed.
        this.ticketsViewModel.getTickets().observe(fragment, entities -> {
            // A null emission counts as empty, giving just the spacer and an empty PageItem.
            if (entities == null) entities = new ArrayList<>();

            List<ListItem> newItems = new ArrayList<>();
            int count = entities.size();
            newItems.add(new BoundsItem(
                    new Bounds(
                            App.appContext.getResources().getDimensionPixelSize(R.dimen.margin_standard),
                            App.appContext.getResources().getColor(android.R.color.transparent))));
            newItems.add(this.ticketsAdapter);
            for (int i = 0; i < count; i++) {
                Ticket ticket = entities.get(i);
                // The second argument is false only for the last ticket, so three tickets give
                // true, true, false.
                newItems.add(new SelectableTicketItem(ticket, i != count - 1, new TicketClickHandler(this)));
            }

            List<ListItem> items = new ArrayList<>();
            for (Ticket entity : entities) {
                items.add(new TicketItem(entity, this::onTicketClick));
            }

            this.ticketsAdapter.updateItems(items);
            // The cast assumes the attached view is a BaseListFragment.
            runOrQueue(view -> ((BaseListFragment) view).adapter.setItems(newItems));
        });
    }

    /**
     * Opens the ticket's link in the view's activity, titled with the ticket name. It is the click
     * action of each TicketItem in the PageItem.
     */
    public final void onTicketClick(TicketItem selectedItem) {
        runOrQueue(view -> AppUtils.openLink(
                ((EventsListFragment) view).getActivity(),
                selectedItem.a.getLink(),
                selectedItem.a.getName()));
    }

    /**
     * Only the first attach triggers a fetch. The result goes to the view model, and its emission
     * is handled by the observer in the constructor.
     */
    @Override
    public void onViewAttached(boolean refresh) {
        if (refresh) {
            disposables.add(
                    TicketsRepository.InstanceHolder.instance.getTickets2()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                List<Ticket> tickets = response.getTickets();
                                // Saving fires the constructor's observer, which rebuilds the
                                // list. Fetch errors go to showError instead.
                                ticketsViewModel.saveTickets(tickets);
                            }, this::showError));
        }
    }

    /**
     * Events ignore search, so the query never changes this list.
     */
    @Override
    public void setSearchQuery(String query) {

    }

}
