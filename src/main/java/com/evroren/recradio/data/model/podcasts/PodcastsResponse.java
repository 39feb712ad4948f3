/*
 * Holds the podcast list from the JSON result field and gives callers a fresh empty list when that
 * field is absent or null.
 */
package com.evroren.recradio.data.model.podcasts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PodcastsResponse {

    @SerializedName("result")
    public List<Podcast> podcasts;

    public List<Podcast> getPodcasts() {
        if (podcasts == null) {
            return new ArrayList<>();
        }
        return podcasts;
    }

}
