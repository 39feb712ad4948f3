/*
 * Click handler for a favorite podcast-track row that hands the track and its list to the shared
 * playback manager as the queue.
 */
package app.client.core.ui.main.fragments.myrecord;

import app.playback.PlaybackManager;
import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import java.util.List;

public final class PlayFavoritePodcastTrackAction implements PlaylistUnitHolder.PlaylistUnitListener {
    private final FavoritePodcastTrack track;
    /**
     * In MyRecordViewModel every row built from one update receives the same list object.
     */
    private final List tracks;

    public PlayFavoritePodcastTrackAction(FavoritePodcastTrack favoritePodcastTrack, List list) {
        this.track = favoritePodcastTrack;
        this.tracks = list;
    }

    @Override
    public final void onUnitClicked(PlaylistUnitHolder playlistUnitHolder) {
        FavoritePodcastTrack track = this.track;
        List tracks = this.tracks;
        PlaybackManager.InstanceHolder.INSTANCE.play(track, tracks);
    }
}
