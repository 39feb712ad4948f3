/*
 * Selection listener given to each SelectableTicketItem; it keeps the presenter it was built with.
 * Its static helpers open either a ticket's link or its button link in the view's activity, titled
 * with the ticket name.
 */
package app.ui.tabs.events.list;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.recycler.item.SelectableTicketItem;

public class TicketClickHandler implements SelectableTicketItem.TicketSelectionListener {

    public final EventsListPresenter presenter;

    public TicketClickHandler(EventsListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view must be an EventsListFragment for this cast to succeed.
     */
    public static void openLink(@NonNull SelectableTicketItem item, @NonNull EventsListView view) {
        AppUtils.openLink(((EventsListFragment) view).getActivity(),
                item.a.getLink(),
                item.a.getName());
    }

    public static void openButtonLink(@NonNull SelectableTicketItem item, @NonNull EventsListView view) {
        AppUtils.openLink(((EventsListFragment) view).getActivity(),
                item.a.getButton_link(),
                item.a.getName());
    }

}
