package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.paymentValidation.PaymentValidationResponse;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApi {

    /**
     * purchase is the purchase's original JSON as Play Billing gives it.
     */
    @FormUrlEncoded
    @POST("payment/validate")
    Single<PaymentValidationResponse> validate(@Field("purchase") String purchase);

}
