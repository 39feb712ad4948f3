package com.evroren.recradio.data.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the server calls that carry at most a message to show.
 */
public class GeneralResponse {
    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }
}
