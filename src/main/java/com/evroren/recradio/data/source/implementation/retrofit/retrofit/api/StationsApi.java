/*
 * Retrofit GETs for the full station list and for the info of one station, which is chosen by id
 * in the path.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.stationInfo.StationInfoResponse;
import com.evroren.recradio.data.model.stations.StationsResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StationsApi {

    @GET("stations")
    Single<StationsResponse> getStations();

    /**
     * The station id fills {id}, so station 7 is read from "stations/7/info".
     */
    @GET("stations/{id}/info")
    Single<StationInfoResponse> getStationInfo(@Path("id") long stationId);

}
