/*
 * Top-level holder for the "result" JSON object; getResult returns a fresh empty StationsResult
 * when it is missing.
 */
package com.evroren.recradio.data.model.stations;

import com.google.gson.annotations.SerializedName;

public class StationsResponse {
    @SerializedName("result")
    public StationsResult result;

    public StationsResult getResult() {
        if (result == null) {
            return new StationsResult();
        }
        return result;
    }
}
