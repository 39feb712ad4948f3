/*
 * Gives screens the station cache through one StationRepository built from the application. Saves
 * go to replaceStations, and the three getters return the repository's LiveData fields, which are
 * set once in its constructor.
 */
package app.station.cache;

import androidx.lifecycle.AndroidViewModel;
import app.core.marker.StationCacheAware;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.stations.Station;

import java.util.List;

public class StationViewModel extends AndroidViewModel implements StationCacheAware {
  public StationRepository repository;

  public StationViewModel(Application application) {
    super(application);
    this.repository = new StationRepository(application);
  }

  public  void saveStations(List<Station> list) {
    // Returns at once. The write runs later on the single scheduler, an equal list leaves the
    // table as it is, and any error only reaches Timber.
    this.repository.replaceStations(list);
  }
  public LiveData<List<Station>> getAllStations() {
    return this.repository.allStations;
  }

  public LiveData<List<Station>> getTopStations() {
    return this.repository.topStations;
  }

  public LiveData<List<Station>> getNewStations() {
    return this.repository.newStations;
  }
}
