package com.evroren.recradio.data.model.stations;

import a.f.c.d0.c_2;

import java.util.ArrayList;
import java.util.List;

public class StationsResult {

    @c_2("stations")
    public List<Station> stations;
    @c_2("genre")
    public List<StationTag> tags;

    /**
     * Null fields give fresh empty lists so callers can loop without null checks; changes to them
     * are not kept.
     */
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
