/*
 * View action that, once run with a view, passes the stored track to the recent tracks list
 * fragment's playTrack.
 */
package app.ui.recent.tracks.list;

import app.presenter.SingleView;
import app.presenter.WeakViewHolder;
import app.ui.playlist.track.StyledTrackUnit;

public final class RecentTrackClickHandler implements WeakViewHolder.ViewAction {
    private final StyledTrackUnit item;


    public RecentTrackClickHandler(StyledTrackUnit item) {
        this.item = item;
    }

    @Override
    public final void run(SingleView view) {
        // The view given to run must be a RecentTracksListFragment, or the cast below throws.
        StyledTrackUnit track = this.item;

        ((RecentTracksListFragment) view).playTrack(track);
    }
}
