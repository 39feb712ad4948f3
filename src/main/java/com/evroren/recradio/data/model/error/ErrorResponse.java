/*
 * Maps the error body of a failed call.
 */
package com.evroren.recradio.data.model.error;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a failed server call: {"error": {"message": "..."}}.
 */
public class ErrorResponse {
    @SerializedName("error")
    public Error error;

    public Error getError() {
        // A missing "error" object yields an empty Error, so getMessage can be called without a
        // null check, though it may return null.
        return error == null ? new Error() : error;
    }

    public static class Error {
        @SerializedName("message")
        public String message;

        public String getMessage() {
            return message;
        }
    }
}
