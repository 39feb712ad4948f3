/*
 * A Retrofit GET on "tickets" that returns the tickets response once as an RxJava Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.tickets.TicketsResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

public interface TicketsApi {

    @GET("tickets")
    Single<TicketsResponse> getTickets();

}
