// Stand-in for the ExoMedia 4 library (com.devbrackets.android:exomedia), not served here: only the
// members the app uses, written from its callers; it plays through android.media.MediaPlayer.
package com.devbrackets.android.exomedia.listener;

public interface OnSeekCompletionListener {
    void onSeekComplete();
}
