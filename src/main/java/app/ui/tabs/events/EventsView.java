/*
 * View contract for the events screen; it adds nothing to CollapsingView.
 */
package app.ui.tabs.events;

import app.collapse.search.CollapsingView;

public interface EventsView extends CollapsingView {
}
