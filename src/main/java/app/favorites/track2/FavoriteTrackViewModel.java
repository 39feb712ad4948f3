package app.favorites.track2;

import app.core.marker.Selectable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.o.a_2;

import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import g.a.l_2;

import java.util.List;

/**
 * Thin pass-through to a FavoriteTrackRepository that this ViewModel owns. Each instance creates
 * its own repository.
 */
public class FavoriteTrackViewModel extends a_2 implements Selectable {

    public FavoriteTrackRepository repository;

    public FavoriteTrackViewModel(Application application) {
        super(application);
        repository = new FavoriteTrackRepository(application);
    }

    /**
     * Returns the same LiveData instance on every call, the one built once in the repository
     * constructor.
     */
    public LiveData<List<FavoriteTrack>> getFavoriteTracks() {
        return repository.favoriteTracks;
    }

    public void clearAll() {
        repository.clearAll();
    }

    public l_2<List<FavoriteTrack>> getPendingAdds() {
        return repository.getPendingAdds();
    }

    public l_2<List<FavoriteTrack>> getPendingRemovals() {
        return repository.getPendingRemovals();
    }
}
