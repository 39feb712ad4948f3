/*
 * Thin Android view model over one PodcastRepositoryImpl built from the application context.
 * Saving delegates to replacePodcasts, which returns before the write finishes. Both getters
 * return the repository's LiveData fields, so every call returns the same objects.
 */
package app.podcasts;

import app.core.marker.Dismissable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.podcasts.Podcast;

import java.util.List;

public class PodcastViewModel extends AndroidViewModel implements Dismissable {
    public PodcastRepositoryImpl repository;

    public PodcastViewModel(Application application) {
        super(application);
        repository = new PodcastRepositoryImpl(application);
    }

    public void savePodcasts(List<Podcast> podcastList) {
        repository.replacePodcasts(podcastList);
    }

    public LiveData<List<Podcast>> getPodcasts() {
        return repository.podcasts;
    }

    public LiveData<List<Podcast>> getCachedPodcasts() {
        return repository.cachedPodcasts;
    }
}
