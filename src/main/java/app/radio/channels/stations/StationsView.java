/*
 * View contract for a stations tab, adding nothing to CollapsingListView.
 */
package app.radio.channels.stations;

import app.collapse.search.list.CollapsingListView;

public interface StationsView extends CollapsingListView {
}
