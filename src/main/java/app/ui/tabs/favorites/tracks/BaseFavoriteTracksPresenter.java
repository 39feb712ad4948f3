/*
 * Abstract base binding RefreshingListPresenter to FavoriteTracksView, with no members.
 */
package app.ui.tabs.favorites.tracks;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class BaseFavoriteTracksPresenter extends RefreshingListPresenter<FavoriteTracksView> {
}
