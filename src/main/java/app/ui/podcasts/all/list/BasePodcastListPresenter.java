/*
 * Abstract refreshing-list presenter typed to PodcastListView, with no members of its own.
 */
package app.ui.podcasts.all.list;

import app.collapse.search.list.RefreshingListPresenter;

public abstract class BasePodcastListPresenter
        extends RefreshingListPresenter<PodcastListView> {
}
