package app.favorites.podcast;

import android.app.Application;

import androidx.annotation.NonNull;

import app.core.marker.Refreshable;

import c.o.a_2;

import com.evroren.recradio.data.model.podcast.FavoritePodcast;

import g.a.l_2;

import java.util.List;

/**
 * Thin wrapper over its own FavoritePodcastRepository, built from the Application.
 */
public class FavoritePodcastViewModel extends a_2 implements Refreshable {
    public FavoritePodcastRepository repository;

    public FavoritePodcastViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritePodcastRepository(application);
    }

    /**
     * Deletes all local favorite podcasts, including pending ADD and REMOVE rows.
     */
    public void syncPodcasts() {
        repository.clearSyncedPodcasts();
    }

    public l_2<List<FavoritePodcast>> getPodcastsToAdd() {
        return repository.getPodcastsToAdd();
    }

    public l_2<List<FavoritePodcast>> getPodcastsToRemove() {
        return repository.getPodcastsToRemove();
    }
}
