package com.evroren.recradio.data.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the server calls whose content nobody reads; a successful answer is all that counts.
 */
public class GeneralResponse {
    @SerializedName("result")
    public Object result;
}
