package com.evroren.recradio.data.model.meta;

import com.google.gson.annotations.SerializedName;

import com.evroren.recradio.data.model.stationInfo.Track;

/**
 * The track now playing on one station.
 */
public class MetaTrack {
    @SerializedName("id")
    public long id;
    @SerializedName("track")
    public Track track;

    public long getId() {
        return id;
    }

    public Track getTrack() {
        return track;
    }
}
