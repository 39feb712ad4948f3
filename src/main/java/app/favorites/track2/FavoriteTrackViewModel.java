/*
 * Android ViewModel over a FavoriteTrackRepository created from the application context. It
 * exposes the repository's favoriteTracks LiveData and forwards clearAll and the pending add and
 * removal queries to it.
 */
package app.favorites.track2;

import app.core.marker.Selectable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import io.reactivex.Single;

import java.util.List;

public class FavoriteTrackViewModel extends AndroidViewModel implements Selectable {

    public FavoriteTrackRepository repository;

    public FavoriteTrackViewModel(Application application) {
        super(application);
        repository = new FavoriteTrackRepository(application);
    }

    public LiveData<List<FavoriteTrack>> getFavoriteTracks() {
        // Returns the same LiveData object on every call, since the repository creates it once in
        // its constructor.
        return repository.favoriteTracks;
    }

    public void clearAll() {
        repository.clearAll();
    }

    public Single<List<FavoriteTrack>> getPendingAdds() {
        return repository.getPendingAdds();
    }

    public Single<List<FavoriteTrack>> getPendingRemovals() {
        return repository.getPendingRemovals();
    }
}
