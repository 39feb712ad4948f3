/*
 * Loads the station list and per-station details from StationsApi. The client is created through
 * AppApiClient on each call, and its Single is returned directly.
 */
package app.data.remote;

import app.core.contract.Reloadable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;
import com.evroren.recradio.data.model.stations.StationsResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.StationsApi;

import io.reactivex.Single;

public class StationsRepository implements Reloadable {

    public static class InstanceHolder {
        public static final StationsRepository instance = new StationsRepository();
    }

    /**
     * Returns the holder's instance, the same as reading InstanceHolder.instance.
     */
    public static StationsRepository getInstance() {
        return InstanceHolder.instance;
    }

    public Single<StationsResponse> getStations2() {
        return AppApiClient.createApi(StationsApi.class)
                .getStations();
    }

    /**
     * stationId is passed as is, with no range check here.
     */
    public Single<StationInfoResponse> getStationInfo2(long stationId) {
        return AppApiClient.createApi(StationsApi.class)
                .getStationInfo(stationId);
    }

}
