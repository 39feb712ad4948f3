/*
 * View contract for the events list; it adds nothing to CollapsingListView.
 */
package app.ui.tabs.events.list;

import app.collapse.search.list.CollapsingListView;

public interface EventsListView extends CollapsingListView {
}
