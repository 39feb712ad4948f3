package app.favorites.track;

import android.app.Application;

import app.core.marker.Searchable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import c.o.a_2;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;

import g.a.l_2;

import java.util.List;

/**
 * Thin wrapper over its own FavoritePodcastTrackRepository, built from the Application.
 */
public class FavoritePodcastTrackViewModel extends a_2 implements Searchable {
    public FavoritePodcastTrackRepository repository;

    public FavoritePodcastTrackViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastTrackRepository(application);
    }

    /**
     * Deletes all local favorite tracks, including pending ADD and REMOVE rows.
     */
    public void syncTracks() {
        repository.clearSyncedTracks();
    }

    /**
     * Returns the one LiveData created when the repository was built.
     */
    public LiveData<List<FavoritePodcastTrack>> getTracks() {
        return repository.tracks;
    }

    public l_2<List<FavoritePodcastTrack>> getTracksToAdd() {
        return repository.getTracksToAdd();
    }
}
