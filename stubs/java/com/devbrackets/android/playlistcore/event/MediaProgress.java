// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.event;

/** Position, buffered percent and duration of the current item. */
public class MediaProgress {
    private long position;
    private int bufferPercent;
    private long duration;

    public MediaProgress(long position, int bufferPercent, long duration) {
        update(position, bufferPercent, duration);
    }

    public void update(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    public long getDuration() {
        return duration;
    }
}
