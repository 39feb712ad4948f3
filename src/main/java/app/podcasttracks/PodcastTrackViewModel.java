/*
 * Gives UI observers a LiveData list of each podcast's tracks and passes replacement lists on to a
 * repository built from the application context.
 */
package app.podcasttracks;

import app.core.marker.Expandable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

/**
 * Thin pass-through: per-id LiveData caching and change detection live in the repository this
 * instance creates.
 */
public class PodcastTrackViewModel extends AndroidViewModel implements Expandable {
    public PodcastTrackRepositoryImpl repository;

    public PodcastTrackViewModel(Application application) {
        super(application);
        // Each view model builds its own repository, so the same-id LiveData reuse holds only
        // within this instance.
        repository = new PodcastTrackRepositoryImpl(application);
    }

    public LiveData<List<PodcastTrack>> getTracks(long podcastId) {
        return repository.getTracks(podcastId);
    }

    /**
     * Returns at once; the comparison and rewrite run on the IO scheduler, and failures go to the
     * repository's error consumer, not the caller.
     */
    public void replaceTracks(List<PodcastTrack> tracks, long podcastId) {
        repository.replaceTracks(tracks, podcastId);
    }
}
