/*
 * Deferred view action that removes one decorated podcast row from the list when it runs against a
 * view. That view is cast first to PodcastListView and then to BaseListFragment, so it must be
 * both.
 */
package app.ui.podcasts.all.list;

import app.presenter.WeakViewHolder;
import app.presenter.SingleView;
import app.ui.playlist.podcast.DecoratedPodcastUnit;

import com.evroren.recradio.common.list.BaseListFragment;

public final class PodcastItemAttacher
        implements WeakViewHolder.ViewAction {

    private final DecoratedPodcastUnit unit;

    public PodcastItemAttacher(DecoratedPodcastUnit unit) {
        this.unit = unit;
    }

    @Override
    public final void run(SingleView view) {
        DecoratedPodcastUnit unit = this.unit;

        PodcastListView listView = (PodcastListView) view;
        ((BaseListFragment)listView).removeItem(unit);
    }
}
