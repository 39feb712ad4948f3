/*
 * Gson model for a search reply; getResult stands in a new empty SearchResult when "result" is
 * absent. That empty one is not stored, so each call returns a different instance.
 */
package com.evroren.recradio.data.model.search;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {
    @SerializedName("result")
    public SearchResult result;

    public SearchResult getResult() {
        if (result == null) {
            return new SearchResult();
        } else {
            return result;
        }
    }

}
