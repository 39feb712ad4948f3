/*
 * Gson wrapper for a city list under result; getCities returns a new empty list when it is
 * missing.
 */
package com.evroren.recradio.data.model.cities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CitiesResponse {
    @SerializedName("result")
    public List<City> cities;

    public List<City> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }
}
