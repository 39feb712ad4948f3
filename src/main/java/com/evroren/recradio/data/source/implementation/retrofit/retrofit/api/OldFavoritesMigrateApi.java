/*
 * Retrofit POSTs that upload favourite entries, one call for podcast tracks and one for tracks.
 * Each body class wraps the list in a single "favorites" field, so the converter sends an object
 * that holds the array rather than a bare array.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import app.favorite.sync.FavoriteEntry;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.Single;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OldFavoritesMigrateApi {

    @POST("favorites/migrate/podcast_tracks")
    Single<GeneralResponse> migratePodcastTracks(@Body MigratePodcastTracks body);

    @POST("favorites/migrate/tracks")
    Single<GeneralResponse> migrateTracks(@Body MigrateTracks body);

    class MigratePodcastTracks {
        /**
         * The list is stored as given, not copied, so any change made to it before the request is
         * serialized shows up in the body.
         */
        public final List<FavoriteEntry> favorites;

        public MigratePodcastTracks(List<FavoriteEntry> favorites) {
            this.favorites = favorites;
        }
    }

    class MigrateTracks {
        public final List<FavoriteEntry> favorites;

        public MigrateTracks(List<FavoriteEntry> favorites) {
            this.favorites = favorites;
        }
    }

}
