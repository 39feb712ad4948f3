/*
 * View type for the recent tracks screen that adds nothing to CollapsingView.
 */
package app.ui.recent.tracks;

import app.collapse.search.CollapsingView;

public interface RecentTracksView extends CollapsingView {
}
