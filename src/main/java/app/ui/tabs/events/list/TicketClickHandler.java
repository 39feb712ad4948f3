package app.ui.tabs.events.list;

import androidx.annotation.NonNull;

import app.util.n_2;
import app.recycler.item.SelectableTicketItem;

public class TicketClickHandler implements SelectableTicketItem.TicketSelectionListener {

    public final EventsListPresenter presenter;

    public TicketClickHandler(EventsListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view must be an EventsListFragment, or the cast throws. This opens the ticket's main
     * link.
     */
    public static void openLink(@NonNull SelectableTicketItem item, @NonNull EventsListView view) {
        n_2.a(((EventsListFragment) view).g(),
                item.ticket.getLink(),
                item.ticket.getName());
    }

    /**
     * Same as openLink, but it uses the ticket's button_link.
     */
    public static void openButtonLink(@NonNull SelectableTicketItem item, @NonNull EventsListView view) {
        n_2.a(((EventsListFragment) view).g(),
                item.ticket.getButton_link(),
                item.ticket.getName());
    }

}
