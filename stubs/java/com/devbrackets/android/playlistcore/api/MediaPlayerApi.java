// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.api;

import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;

/** A player the playlist service drives. */
public interface MediaPlayerApi {
    boolean isPlaying();

    void play();

    void pause();

    void stop();

    void reset();

    void release();

    void setVolume(float left, float right);

    void seekTo(long milliseconds);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercent();

    void setOnMediaPreparedListener(OnMediaPreparedListener listener);

    void setOnMediaBufferUpdateListener(OnMediaBufferUpdateListener listener);

    void setOnMediaSeekCompletionListener(OnMediaSeekCompletionListener listener);

    void setOnMediaCompletionListener(OnMediaCompletionListener listener);

    void setOnMediaErrorListener(OnMediaErrorListener listener);
}
