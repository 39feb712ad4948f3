package com.evroren.recradio.data.model.favorites;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.data.model.stationInfo.FavoriteTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * Server answer of a favorites sync: per kind the rows to add and the ids to remove, and the date
 * to ask from next (null when nothing more is pending).
 */
public class SyncFavoritesResponse {
    @SerializedName("result")
    public SyncResult result;

    public SyncResult getResult() {
        return result == null ? new SyncResult() : result;
    }

    public static class SyncResult {
        @SerializedName("stations")
        public Changes<Long> stations;
        @SerializedName("tracks")
        public Changes<FavoriteTrack> tracks;
        @SerializedName("podcast_tracks")
        public Changes<FavoritePodcastTrack> podcastTracks;
        @SerializedName("podcasts")
        public Changes<Long> podcasts;
        @SerializedName("date_sync")
        public Long dateSync;

        public Changes<Long> getStations() {
            return stations == null ? new Changes<>() : stations;
        }

        public Changes<FavoriteTrack> getTracks() {
            return tracks == null ? new Changes<>() : tracks;
        }

        public Changes<FavoritePodcastTrack> getPodcastTracks() {
            return podcastTracks == null ? new Changes<>() : podcastTracks;
        }

        public Changes<Long> getPodcasts() {
            return podcasts == null ? new Changes<>() : podcasts;
        }

        public Long getDateSync() {
            return dateSync;
        }
    }

    /**
     * Both getters return an empty list when the server sent none.
     */
    public static class Changes<T> {
        @SerializedName("add")
        public List<T> add;
        @SerializedName("remove")
        public List<Long> remove;

        public List<T> getAdd() {
            return add == null ? new ArrayList<>() : add;
        }

        public List<Long> getRemove() {
            return remove == null ? new ArrayList<>() : remove;
        }
    }
}
