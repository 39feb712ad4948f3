/*
 * Fetches advertisement data from the backend. getAdvertisement2 builds an AdvertisementApi client
 * through AppApiClient on each call and hands back that call's Single unchanged.
 */
package app.data.remote;

import app.core.contract.Filterable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.AdvertisementApi;

import io.reactivex.Single;

public class AdvertisementRepository implements Filterable {

    /**
     * The shared instance is created by the JVM when this holder class is first initialized.
     */
    public static class InstanceHolder {
        public static final AdvertisementRepository instance = new AdvertisementRepository();
    }

    public Single<AdvertisementResponse> getAdvertisement2() {
        return AppApiClient.createApi(AdvertisementApi.class).getAdvertisement();
    }

}
