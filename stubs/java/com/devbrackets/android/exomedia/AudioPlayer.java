// Stand-in for the ExoMedia 4 library (com.devbrackets.android:exomedia), not served here: only the
// members the app uses, written from its callers; it plays through android.media.MediaPlayer.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

/**
 * Audio player over android.media.MediaPlayer. Accepts http(s), file, content and asset:/// URIs.
 * A source that cannot be opened is reported to the error listener.
 */
public class AudioPlayer {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnSeekCompletionListener seekCompletionListener;
    private OnBufferUpdateListener bufferUpdateListener;
    private boolean hasSource;
    private boolean prepared;
    private int bufferPercent;

    public AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            // Errors reach the listener as a plain Exception carrying MediaPlayer's what and extra
            // codes, not the ExoPlayer exception the library passes.
            return notifyError(new Exception("MediaPlayer error " + what + "/" + extra));
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (seekCompletionListener != null) {
                seekCompletionListener.onSeekComplete();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            bufferPercent = percent;
            if (bufferUpdateListener != null) {
                bufferUpdateListener.onBufferingUpdate(percent);
            }
        });
    }

    private boolean notifyError(Exception e) {
        return errorListener != null && errorListener.onError(e);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        seekCompletionListener = listener;
    }

    public void setOnBufferUpdateListener(OnBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    /** Sets the source (null clears it); the player must be prepared again. */
    public void setDataSource(Uri uri) {
        if (hasSource) {
            mediaPlayer.reset();
            hasSource = false;
            prepared = false;
        }
        if (uri == null) {
            return;
        }
        try {
            if ("asset".equals(uri.getScheme())) {
                String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
                // AssetManager.openFd opens only assets stored uncompressed, so a compressed asset
                // ends in the error listener here, while the library's ExoPlayer asset source
                // reads it.
                try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
                    mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            hasSource = true;
        } catch (Exception e) {
            notifyError(e);
        }
    }

    public void prepareAsync() {
        if (!hasSource) {
            return;
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            notifyError(e);
        }
    }

    public void start() {
        // A start here, like a seekTo below, before preparation is dropped; the ExoPlayer-backed
        // library keeps it and applies it once the source is ready.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopPlayback() {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    public void reset() {
        stopPlayback();
        setDataSource(null);
        mediaPlayer.reset();
        hasSource = false;
        prepared = false;
        bufferPercent = 0;
    }

    public void release() {
        prepared = false;
        hasSource = false;
        mediaPlayer.release();
    }

    public void seekTo(long milliSeconds) {
        if (prepared) {
            mediaPlayer.seekTo((int) milliSeconds);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? Math.max(0, mediaPlayer.getDuration()) : 0;
    }

    public int getBufferPercentage() {
        return bufferPercent;
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void setWakeMode(Context context, int mode) {
        mediaPlayer.setWakeMode(context, mode);
    }

    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }
}
