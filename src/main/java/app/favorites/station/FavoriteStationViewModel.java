/*
 * Android ViewModel that builds its own FavoriteStationRepository from the application context and
 * forwards clearAll and the pending add and removal queries to it; the repository field is public,
 * so callers can reach its other methods directly.
 */
package app.favorites.station;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.Single;
import app.core.marker.Observable;

import android.app.Application;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.List;

public class FavoriteStationViewModel extends AndroidViewModel implements Observable {

    public FavoriteStationRepository repository;

    public FavoriteStationViewModel(Application application) {
        super(application);
        repository = new FavoriteStationRepository(application);
    }

    public void clearAll() {
        repository.clearAll();
    }

    public Single<List<FavoriteStation>> getPendingAdds() {
        return repository.getPendingAdds();
    }

    public Single<List<FavoriteStation>> getPendingRemovals() {
        return repository.getPendingRemovals();
    }
}
