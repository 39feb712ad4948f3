/*
 * Retrofit endpoints that pull favourite changes and push additions and removals for four kinds of
 * item: stations, tracks, podcast tracks and podcasts. Each kind has a matching add and remove
 * POST whose body is the id list. Each answer is the generic server response wrapped in an RxJava
 * Single.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.favorites.SyncFavoritesResponse;
import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.Single;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The list methods send a JSON array of ids.
 */
public interface FavoritesApi {

    /**
     * A null dateSync asks for the whole list.
     */
    @GET("favorites/sync")
    Single<SyncFavoritesResponse> sync(@Query("date_sync") String dateSync);

    @POST("favorites/stations/add")
    Single<GeneralResponse> addStations(@Body List<Long> ids);

    @POST("favorites/stations/remove")
    Single<GeneralResponse> removeStations(@Body List<Long> ids);

    @POST("favorites/tracks/add")
    Single<GeneralResponse> addTracks(@Body List<Long> ids);

    @POST("favorites/tracks/remove")
    Single<GeneralResponse> removeTracks(@Body List<Long> ids);

    /**
     * Podcast tracks have their own paths apart from radio tracks, so their ids must go through
     * these two calls, not the track calls.
     */
    @POST("favorites/podcast_tracks/add")
    Single<GeneralResponse> addPodcastTracks(@Body List<Long> ids);

    @POST("favorites/podcast_tracks/remove")
    Single<GeneralResponse> removePodcastTracks(@Body List<Long> ids);

    @POST("favorites/podcasts/add")
    Single<GeneralResponse> addPodcasts(@Body List<Long> ids);

    @POST("favorites/podcasts/remove")
    Single<GeneralResponse> removePodcasts(@Body List<Long> ids);

}
