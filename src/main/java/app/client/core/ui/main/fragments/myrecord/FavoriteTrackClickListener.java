/*
 * Click handler for a favorite-track row: it asks the shared playback manager to play this track,
 * with the list it was built with as the queue.
 */
package app.client.core.ui.main.fragments.myrecord;

import app.playback.PlaybackManager;
import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import java.util.List;

public class FavoriteTrackClickListener implements PlaylistUnitHolder.PlaylistUnitListener {
    /**
     * The list given at construction, passed to play unchanged each time the row is clicked.
     */
    public final FavoriteTrack track;
    public final List tracks;

    public FavoriteTrackClickListener(MyRecordViewModel myRecordViewModel, FavoriteTrack favoriteTrack, List list) {
        this.track = favoriteTrack;
        this.tracks = list;
    }

    @Override
    public void onUnitClicked(PlaylistUnitHolder playlistUnitHolder) {
        PlaybackManager.InstanceHolder.INSTANCE.play(this.track, this.tracks);
    }
}
