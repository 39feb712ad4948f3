package app.favorites.station;

import app.core.marker.Observable;

import android.app.Application;

import com.evroren.recradio.data.model.stations.FavoriteStation;

import java.util.List;

/**
 * Passes calls through to its own FavoriteStationRepository. Every ViewModel instance builds a
 * separate repository, and with it a separate observed list.
 */
public class FavoriteStationViewModel extends c.o.a_2 implements Observable {

    public FavoriteStationRepository repository;

    public FavoriteStationViewModel(Application application) {
        super(application);
        repository = new FavoriteStationRepository(application);
    }

    public void clearAll() {
        repository.clearAll();
    }

    public g.a.l_2<List<FavoriteStation>> getPendingAdds() {
        return repository.getPendingAdds();
    }

    public g.a.l_2<List<FavoriteStation>> getPendingRemovals() {
        return repository.getPendingRemovals();
    }
}
