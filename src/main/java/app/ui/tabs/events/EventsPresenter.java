/*
 * Presenter for the events screen; it inherits SearchPresenter unchanged.
 */
package app.ui.tabs.events;

import app.collapse.search.SearchPresenter;

public class EventsPresenter extends SearchPresenter {
}
