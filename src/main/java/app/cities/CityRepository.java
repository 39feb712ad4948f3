/*
 * Wraps the city table of the Room database. The constructor takes the DAO from
 * RadioRoomDatabase.getInstance and keeps the observeAll LiveData in cities. replaceCities runs
 * its read, compare and write on an io thread. Completion goes to the no-op CityCompleteAction and
 * errors are logged through CityErrorConsumer, so callers get no result back.
 */
package app.cities;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import app.core.marker.Loadable;
import app.data.dao.CityDao;
import app.data.dao.CityDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CityRepository implements Loadable {
    public CityDao cityDao;
    public LiveData<List<City>> cities;

    public CityRepository(Context context) {
        cityDao = RadioRoomDatabase.getInstance(context).cityDao();
        cities = ((CityDaoImpl) cityDao).observeAll();
    }

    @SuppressLint("CheckResult")
    public void replaceCities(List<City> insertableCities) {
        Completable
                .fromAction(() -> {
                    List<City> currentCities = ((CityDaoImpl) cityDao).getAll();
                    // List.equals compares size, order and each element's equals. So a current [A,
                    // B] against a new [B, A] counts as different and causes a full delete and
                    // reinsert, while an equal list leaves the table untouched.
                    if (!currentCities.equals(insertableCities)) {
                        ((CityDaoImpl) cityDao).deleteAll();
                        ((CityDaoImpl) cityDao).insert(insertableCities);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CityCompleteAction.instance, CityErrorConsumer.instance);
    }
}
