/*
 * View action that removes one unit's row straight from a BaseListFragment, without rebuilding the
 * list.
 */
package app.ui.tabs.favorites.tracks;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;
import app.ui.playlist.track.StyledTrackUnit;

import com.evroren.recradio.common.list.BaseListFragment;

public final class TrackListClickHandler implements WeakViewHolder.ViewAction {

    private final StyledTrackUnit unit;

    public TrackListClickHandler(StyledTrackUnit unit) {
        this.unit = unit;
    }

    @Override
    public final void run(SingleView view) {
        ((BaseListFragment) view).removeItem(unit);
    }
}
