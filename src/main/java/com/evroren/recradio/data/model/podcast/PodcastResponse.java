/*
 * Maps the response for one podcast and its episode list.
 */
package com.evroren.recradio.data.model.podcast;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One podcast with its episodes.
 */
public class PodcastResponse {
    @SerializedName("result")
    public PodcastResult podcastResult;

    public PodcastResult getPodcastResult() {
        // Missing "result" yields an empty result, whose getTracks then gives an empty list.
        return podcastResult == null ? new PodcastResult() : podcastResult;
    }

    public static class PodcastResult {
        @SerializedName("tracks")
        public List<PodcastTrack> tracks;

        public List<PodcastTrack> getTracks() {
            // The empty list is new on each call and not kept in the field.
            return tracks == null ? new ArrayList<>() : tracks;
        }
    }
}
