/*
 * ViewModel that builds its own CityRepository from the Application and forwards to it:
 * updateCities hands a list to replaceCities, and getCities returns the repository's cities field
 * rather than a new LiveData each call.
 */
package app.cities;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;

import app.core.marker.Loadable;

import com.evroren.recradio.data.model.cities.City;

import java.util.List;

public class CityViewModel extends AndroidViewModel implements Loadable {
    public CityRepository repository;

    public CityViewModel(@NonNull Application application) {
        super(application);
        repository = new CityRepository(application);
    }

    public void updateCities(List<City> cities) {
        repository.replaceCities(cities);
    }

    public LiveData<List<City>> getCities() {
        return repository.cities;
    }
}
