/*
 * Declares the Retrofit calls for sign-in, sign-out, registration, password reset, and reading and
 * updating the profile, each resolved against the client's base URL. Form posts send their
 * arguments as URL-encoded fields named in the Field annotations. Every call returns an RxJava
 * Single or Completable, which runs the request when it is subscribed to.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.auth.AuthResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.model.profile.ProfileResponse;
import com.evroren.recradio.data.model.updateProfile.UpdateProfileResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * Sends DELETE on "auth" with no body; a Completable reports only success or an error, so any
     * answer body is dropped.
     */
    @DELETE("auth")
    Completable deleteAuth();

    /**
     * For "vk" and "fb" the callers send the social user id as email and the access token as
     * captcha.
     */
    @FormUrlEncoded
    @POST("auth")
    Single<AuthResponse> auth(@Field("type") String type, @Field("email") String email,
                              @Field("password") String password, @Field("captcha") String captcha);

    /**
     * Sends just the e-mail and returns the generic answer, so the caller learns only whether the
     * request was accepted.
     */
    @FormUrlEncoded
    @POST("auth/forgot_password")
    Single<GeneralResponse> forgotPassword(@Field("email") String email);

    /**
     * Null values are left out of the form, so only the given fields change.
     */
    @FormUrlEncoded
    @POST("profile")
    Single<UpdateProfileResponse> updateProfile(@Field("firstname") String firstname, @Field("lastname") String lastname,
                                                @Field("email") String email, @Field("city_id") Integer cityId,
                                                @Field("push_promo") Boolean pushPromo, @Field("push_music") Boolean pushMusic);

    /**
     * Unlike updateProfile, cityId and the push flags are primitives, so every field is always
     * sent and none can be left out of the form.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Single<AuthResponse> reg(@Field("email") String email, @Field("password") String password,
                             @Field("firstname") String firstname, @Field("lastname") String lastname,
                             @Field("city_id") int cityId, @Field("push_promo") boolean pushPromo,
                             @Field("push_music") boolean pushMusic);

    @GET("profile")
    Single<ProfileResponse> profile();

}
