/*
 * ViewModel that creates its own FavoritePodcastTrackRepository from the Application and only
 * forwards to it. getTracks returns the repository's tracks LiveData field, and the two
 * pending-list getters return its lazy Singles unchanged.
 */
package app.favorites.track;

import android.app.Application;

import app.core.marker.Searchable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import io.reactivex.Single;

import java.util.List;

public class FavoritePodcastTrackViewModel extends AndroidViewModel implements Searchable {
    public FavoritePodcastTrackRepository repository;

    public FavoritePodcastTrackViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastTrackRepository(application);
    }

    /**
     * Makes no network call: it delegates to clearSyncedTracks, which deletes every local
     * favourite track row regardless of sync status.
     */
    public void syncTracks() {
        repository.clearSyncedTracks();
    }

    public LiveData<List<FavoritePodcastTrack>> getTracks() {
        return repository.tracks;
    }

    public Single<List<FavoritePodcastTrack>> getTracksToAdd() {
        return repository.getTracksToAdd();
    }

    public Single<List<FavoritePodcastTrack>> getTracksToRemove() {
        return repository.getTracksToRemove();
    }
}
