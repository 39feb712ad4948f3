/*
 * Retrofit interface whose one call sends a GET to the relative cities path and emits the parsed
 * answer once.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.cities.CitiesResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface CitiesApi {

    /**
     * Without a leading slash, the path resolves against the Retrofit base URL.
     */
    @GET("cities")
    Single<CitiesResponse> getCities();

}
