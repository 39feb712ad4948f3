/*
 * View contract for the favorites screen; it adds nothing to CollapsingView.
 */
package app.ui.tabs.favorites;

import app.collapse.search.CollapsingView;

public interface FavoritesView extends CollapsingView {
}
