// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.helper;

import android.content.Context;
import android.media.AudioManager;

/** Requests and gives up the audio focus through AudioManager and reports its changes. */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    public interface AudioFocusCallback {
        boolean onAudioFocusGained();

        boolean onAudioFocusLost(boolean canDuckAudio);
    }

    private final AudioManager audioManager;
    private AudioFocusCallback callback;
    private boolean hasFocus;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setAudioFocusCallback(AudioFocusCallback callback) {
        this.callback = callback;
    }

    public boolean requestFocus() {
        if (hasFocus) {
            return true;
        }
        hasFocus = audioManager != null && audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        return hasFocus;
    }

    public boolean abandonFocus() {
        if (!hasFocus) {
            return true;
        }
        hasFocus = false;
        return audioManager != null && audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (callback == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                hasFocus = true;
                callback.onAudioFocusGained();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                callback.onAudioFocusLost(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                hasFocus = false;
                callback.onAudioFocusLost(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                callback.onAudioFocusLost(false);
                break;
            default:
                break;
        }
    }
}
