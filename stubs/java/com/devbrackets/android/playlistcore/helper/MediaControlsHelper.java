// Stand-in for the playlistcore 1.x library (com.devbrackets.android:playlistcore), not served here:
// only the members the app uses, written from its callers; playback is handed on to Android.
package com.devbrackets.android.playlistcore.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

/** Lock-screen / media-button controls through a framework MediaSession. */
public class MediaControlsHelper {
    private final MediaSession mediaSession;

    public MediaControlsHelper(Context context) {
        mediaSession = new MediaSession(context, "PlaylistService");
    }

    public void update(String title, String album, String artist, Bitmap artwork, boolean playing) {
        MediaMetadata.Builder metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist);
        if (artwork != null) {
            metadata.putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, artwork);
        }
        mediaSession.setMetadata(metadata.build());
        mediaSession.setPlaybackState(new PlaybackState.Builder()
                .setState(playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED,
                        PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1.0f)
                .build());
        mediaSession.setActive(true);
    }

    public void setActive(boolean active) {
        mediaSession.setActive(active);
    }

    public void release() {
        mediaSession.release();
    }
}
