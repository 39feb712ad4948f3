package app.recenttracks;

import app.core.marker.Retryable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.o.a_2;

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;

import java.util.List;

/**
 * This view model exposes only the read stream; clearing and adding go through the repository
 * directly.
 */
public class RecentTracksViewModel extends a_2 implements Retryable {
    public RecentTracksRepositoryImpl repository;

    public RecentTracksViewModel(Application application) {
        super(application);
        repository = new RecentTracksRepositoryImpl(application);
    }

    public LiveData<List<RecentlyListenedTrack>> getRecentTracks() {
        return repository.recentTracks;
    }
}
