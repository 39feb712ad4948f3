/*
 * Registers a push-notification player id with a form POST to "push/register"; the generic answer
 * comes back in an RxJava Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushApi {

    @FormUrlEncoded
    @POST("push/register")
    Single<GeneralResponse> registerPlayerId(@Field("player_id") String playerId);

}
