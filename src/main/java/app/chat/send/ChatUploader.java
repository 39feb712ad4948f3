/*
 * Holds the context, an OkHttpClient and the server URLs used for chat uploads.
 */
package app.chat.send;

import android.content.Context;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class ChatUploader {
    public final Context context;
    public final String baseUrl;
    public final String uploadUrl;
    public final OkHttpClient httpClient;

    public ChatUploader(Context context2) {
        if (context2 != null) {
            this.context = context2;
            // The station.server system property, or the built-in default, must end in a slash,
            // since the path parts are joined by plain concatenation.
            this.baseUrl = System.getProperty("station.server", "https://chat.station.example/") + "stationapi/";
            this.uploadUrl = this.baseUrl + "upload_file/";
            this.httpClient = new OkHttpClient();
        } else {
            Intrinsics.checkParameterIsNotNull(null, "context");
            throw null;
        }
    }
}
