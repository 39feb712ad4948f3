/*
 * ViewModel that creates its own FavoritePodcastRepository from the Application and forwards to
 * it. The pending-list getters return the repository's lazy Singles, so subscribers decide the
 * thread.
 */
package app.favorites.podcast;

import android.app.Application;

import androidx.annotation.NonNull;

import app.core.marker.Refreshable;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import io.reactivex.Single;

import java.util.List;

public class FavoritePodcastViewModel extends AndroidViewModel implements Refreshable {
    public FavoritePodcastRepository repository;

    public FavoritePodcastViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastRepository(application);
    }

    /**
     * Does no network work: clearSyncedPodcasts deletes every local favourite podcast row,
     * whatever its sync status.
     */
    public void syncPodcasts() {
        repository.clearSyncedPodcasts();
    }

    public Single<List<FavoritePodcast>> getPodcastsToAdd() {
        return repository.getPodcastsToAdd();
    }

    public Single<List<FavoritePodcast>> getPodcastsToRemove() {
        return repository.getPodcastsToRemove();
    }
}
