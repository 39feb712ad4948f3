/*
 * Presenter base for the recent tracks list that binds RefreshingListPresenter to
 * RecentTracksListView.
 */
package app.ui.recent.tracks.list;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class RecentTracksBasePresenter extends RefreshingListPresenter<RecentTracksListView> {
}
