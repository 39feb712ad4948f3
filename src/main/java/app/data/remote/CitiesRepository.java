/*
 * Loads the city list. getCities2 creates a CitiesApi client through AppApiClient on each call and
 * returns its Single as is.
 */
package app.data.remote;

import app.core.contract.Syncable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.cities.CitiesResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.CitiesApi;

import io.reactivex.Single;

public class CitiesRepository implements Syncable {

    /**
     * Holds the one shared CitiesRepository, which is built on first use of this holder.
     */
    public static class InstanceHolder {
        public static final CitiesRepository instance = new CitiesRepository();
    }

    public Single<CitiesResponse> getCities2() {
        return AppApiClient.createApi(CitiesApi.class).getCities();
    }

}
