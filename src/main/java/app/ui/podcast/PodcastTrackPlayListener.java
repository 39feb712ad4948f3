/*
 * Play handler on a podcast track row that plays the clicked track with the presenter's track list
 * as the queue.
 */
package app.ui.podcast;

import app.playback.PlaybackManager;
import app.ui.playlist.units.PlaylistUnitHolder;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

public class PodcastTrackPlayListener implements PlaylistUnitHolder.PlaylistUnitListener {
    public final PodcastTrack track;
    public final PodcastPresenter presenter;

    public PodcastTrackPlayListener(PodcastPresenter podcastPresenter, PodcastTrack podcastTrack) {
        this.presenter = podcastPresenter;
        this.track = podcastTrack;
    }

    @Override
    public void onUnitClicked(PlaylistUnitHolder playlistUnitHolder) {
        // podcastTracks is read at click time, so the queue is the latest observed list, not the
        // one present when the row was built.
        PlaybackManager.InstanceHolder.INSTANCE.play(this.track, this.presenter.podcastTracks);
    }
}
