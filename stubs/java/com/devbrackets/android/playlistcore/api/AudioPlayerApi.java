// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.api;

import android.content.Context;
import android.net.Uri;

/** An audio player the playlist service drives. */
public interface AudioPlayerApi extends MediaPlayerApi {
    void setWakeMode(Context context, int mode);

    void setStreamType(int streamType);

    void setDataSource(Context context, Uri uri);

    void prepareAsync();
}
