/*
 * A Retrofit GET on "meta" that returns the meta response once as an RxJava Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.meta.MetaResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface MetaApi {

    @GET("meta")
    Single<MetaResponse> getMeta();

}
