/*
 * Android view model wrapping one RecentTracksRepositoryImpl built from the application. It only
 * exposes the repository's single LiveData, returns the same object on every call, and adds no way
 * to write.
 */
package app.recenttracks;

import app.core.marker.Retryable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack;

import java.util.List;

public class RecentTracksViewModel extends AndroidViewModel implements Retryable {
    public RecentTracksRepositoryImpl repository;

    public RecentTracksViewModel(Application application) {
        super(application);
        repository = new RecentTracksRepositoryImpl(application);
    }

    public LiveData<List<RecentlyListenedTrack>> getRecentTracks() {
        return repository.recentTracks;
    }
}
