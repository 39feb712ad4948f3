/*
 * Click handler made for each track row by buildInfoItems. It keeps the track and the popular or
 * history list the row came from, and on click asks the playback manager to play that track within
 * that list.
 */
package app.player.listener;

import app.playback.PlaybackManager;
import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.stationInfo.Track;

import java.util.List;

public final class TrackClickListener implements PlaylistUnitHolder.PlaylistUnitListener {
    private final Track track;
    private final List tracks;

    public TrackClickListener(Track track, List tracks) {
        this.track = track;
        this.tracks = tracks;
    }

    @Override
    public final void onUnitClicked(PlaylistUnitHolder holder) {
        Track track = this.track;
        List tracks = this.tracks;
        PlaybackManager.InstanceHolder.INSTANCE
                .play(track, tracks);
    }
}
