/*
 * A Retrofit endpoint that fetches the advertisement response with a GET on "advertisement" and
 * delivers it once as an RxJava Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.advertisement.AdvertisementResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface AdvertisementApi {

    @GET("advertisement")
    Single<AdvertisementResponse> getAdvertisement();

}
