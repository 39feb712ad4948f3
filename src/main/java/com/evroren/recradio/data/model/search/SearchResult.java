/*
 * Gson model for search hits, grouped by kind under the JSON keys podcasts, podcast_tracks,
 * stations and favorite_tracks, the last read into tracks.
 */
package com.evroren.recradio.data.model.search;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stationInfo.Track;
import com.evroren.recradio.data.model.stations.Station;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    @SerializedName("podcasts")
    public List<Podcast> podcasts;
    @SerializedName("podcast_tracks")
    public List<PodcastTrack> podcastTracks;
    @SerializedName("stations")
    public List<Station> stations;
    @SerializedName("favorite_tracks")
    public List<Track> tracks;

    /**
     * Each getter returns a new empty list when its field is null and does not store it, so items
     * added to that list are lost. When the field is set, the getter returns the same list, and
     * changes to it stay in the result.
     */
    public List<PodcastTrack> getPodcastTracks() {
        if (podcastTracks == null) {
            return new ArrayList<>();
        } else {
            return podcastTracks;
        }
    }

    public List<Podcast> getPodcasts() {
        if (podcasts == null) {
            return new ArrayList<>();
        } else {
            return podcasts;
        }
    }

    public List<Station> getStations() {
        if (stations == null) {
            return new ArrayList<>();
        } else {
            return stations;
        }
    }

    public List<Track> getTracks() {
        if (tracks == null) {
            return new ArrayList<>();
        } else {
            return tracks;
        }
    }
}
