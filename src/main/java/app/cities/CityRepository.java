package app.cities;

import android.annotation.SuppressLint;

import app.core.marker.Loadable;
import app.data.dao.CityDao;
import app.data.dao.CityDaoImpl;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.cities.City;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import g.a.q.a.a_2;

import java.util.List;

/**
 * The DAO and the all-cities LiveData are both fetched once, in the constructor.
 */
public class CityRepository implements Loadable {
    public CityDao cityDao;
    public LiveData<List<City>> cities;

    public CityRepository(Context context) {
        cityDao = RadioRoomDatabase.getInstance(context).cityDao();
        cities = ((CityDaoImpl) cityDao).observeAll();
    }

    @SuppressLint("CheckResult")
    public void replaceCities(List<City> insertableCities) {
        g.a.b_2
                .a(() -> {
                    List<City> currentCities = ((CityDaoImpl) cityDao).getAll();
                    // List.equals checks order and elements, so reordered cities still cause
                    // delete and reinsert. An empty list clears a non-empty table.
                    if (!currentCities.equals(insertableCities)) {
                        ((CityDaoImpl) cityDao).deleteAll();
                        ((CityDaoImpl) cityDao).insert(insertableCities);
                    }
                })
                .b(g.a.w.b_2.b())
                .a(a_2.a())
                .a(CityCompleteAction.instance, CityErrorConsumer.instance);
    }
}
