package com.evroren.recradio.data.model.stations;

import a.f.c.d0.c_2;

public class StationsResponse {
    @c_2("result")
    public StationsResult result;

    /**
     * A missing result gives a new empty StationsResult each call, never stored in the field.
     */
    public StationsResult getResult() {
        if (result == null) {
            return new StationsResult();
        }
        return result;
    }
}
