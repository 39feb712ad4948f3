/*
 * View action that refreshes the favorite display for one fixed track. The presenter queues it
 * after each current-track change, and the view must be a TracksPlayerFragment.
 */
package app.player.tracks;

import app.presenter.WeakViewHolder;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.TracksPlayerFragment;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

public final class ShowTrackAction implements WeakViewHolder.ViewAction<TracksPlayerView> {

    private final BaseTrackPlaylistUnit track;

    public ShowTrackAction(BaseTrackPlaylistUnit track) {
        this.track = track;
    }

    @Override
    public final void run(TracksPlayerView view) {
        ((TracksPlayerFragment) view).updateFavorite(track);
    }

}
