/*
 * View type for the recent tracks list that adds nothing to CollapsingListView.
 */
package app.ui.recent.tracks.list;

import app.collapse.search.list.CollapsingListView;

public interface RecentTracksListView extends CollapsingListView {
}
