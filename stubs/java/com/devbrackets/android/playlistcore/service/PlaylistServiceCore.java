// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the playlist service; holds the playback states. */
public abstract class PlaylistServiceCore extends Service {

    public enum PlaybackState {
        RETRIEVING,
        PREPARING,
        PLAYING,
        PAUSED,
        SEEKING,
        STOPPED,
        ERROR
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
