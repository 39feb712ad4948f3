/*
 * View contract for favorite tracks; it adds nothing to CollapsingListView.
 */
package app.ui.tabs.favorites.tracks;

import app.collapse.search.list.CollapsingListView;

public interface FavoriteTracksView extends CollapsingListView {
}
