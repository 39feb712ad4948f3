/*
 * Holds the station and genre lists read from "stations" and "genre". Each getter returns a new
 * empty list when its field is null, so callers can iterate without null checks, though adding to
 * that list stores nothing.
 */
package com.evroren.recradio.data.model.stations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StationsResult {

    @SerializedName("stations")
    public List<Station> stations;
    @SerializedName("genre")
    public List<StationTag> tags;

    public List<Station> getStations() {
        if (stations == null) {
            return new ArrayList<>();
        }
        return stations;
    }

    public List<StationTag> getTags() {
        if (tags == null) {
            return new ArrayList<>();
        }
        return tags;
    }
}
