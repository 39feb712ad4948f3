/*
 * Retrofit form POSTs that connect or disconnect a social account named by its type; both return
 * the generic response in an RxJava Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SocialApi {

    /**
     * Only the type is sent, so disconnecting needs no token or user id.
     */
    @FormUrlEncoded
    @POST("social/disconnect")
    Single<GeneralResponse> disconnect(@Field("type") String type);

    /**
     * The callers send the access token first, then the social user id.
     */
    @FormUrlEncoded
    @POST("social/connect")
    Single<GeneralResponse> connect(@Field("type") String type, @Field("token") String token,
                                    @Field("user_id") String userId);

}
