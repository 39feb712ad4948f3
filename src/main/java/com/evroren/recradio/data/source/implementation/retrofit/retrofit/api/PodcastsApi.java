/*
 * Retrofit GETs for the podcast list and for one podcast; the second puts its id into the path.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.podcast.PodcastResponse;
import com.evroren.recradio.data.model.podcasts.PodcastsResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PodcastsApi {

    @GET("podcasts")
    Single<PodcastsResponse> getPodcasts();

    /**
     * The id fills {id}, so podcast 42 is fetched from "podcasts/42".
     */
    @GET("podcasts/{id}")
    Single<PodcastResponse> getPodcast(@Path("id") long id);

}
