/*
 * Maps the server's now-playing list.
 */
package com.evroren.recradio.data.model.meta;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Now-playing tracks of all stations.
 */
public class MetaResponse {
    @SerializedName("result")
    public List<MetaTrack> tracks;

    public List<MetaTrack> getTracks() {
        // When "result" is absent a new empty list is returned each time and not stored, so items
        // added to it are lost.
        return tracks == null ? new ArrayList<>() : tracks;
    }
}
