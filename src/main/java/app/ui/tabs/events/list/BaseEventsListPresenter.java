/*
 * Abstract base binding RefreshingListPresenter to EventsListView, with no members of its own.
 */
package app.ui.tabs.events.list;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class BaseEventsListPresenter extends RefreshingListPresenter<EventsListView> {
}
