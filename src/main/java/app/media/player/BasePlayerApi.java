/*
 * Bridges ExoMedia player callbacks to playlistcore listeners. The player calls the on* methods,
 * and each one forwards to the listener last stored through the matching setter, passing this
 * object as the source. A setter only overwrites its field, so at most one listener of each kind
 * is held, and passing null detaches it. A subclass still has to register this object with the
 * underlying player before any event arrives.
 */
package app.media.player;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;

public abstract class BasePlayerApi implements MediaPlayerApi, OnPreparedListener, OnCompletionListener,
        OnErrorListener, OnSeekCompletionListener, OnBufferUpdateListener {
    /**
     * These listener fields are public, so they can be read or replaced directly as well as
     * through the setters, and each one may be null.
     */
    public OnMediaPreparedListener preparedListener;
    public OnMediaCompletionListener completionListener;
    public OnMediaSeekCompletionListener seekCompleteListener;
    public OnMediaErrorListener errorListener;
    public OnMediaBufferUpdateListener bufferUpdateListener;

    @Override
    public void onBufferingUpdate(int percent) {
        // The field is read once into a local, so the null check and the call see the same
        // listener even if the field is replaced in between.
        OnMediaBufferUpdateListener listener = bufferUpdateListener;
        if (listener != null) {
            listener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void onPrepared() {
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion() {
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(Exception e) {
        return errorListener != null && errorListener.onError(this);
    }

    @Override
    public void setOnMediaBufferUpdateListener(OnMediaBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    @Override
    public void setOnMediaCompletionListener(OnMediaCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnMediaErrorListener(OnMediaErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnMediaPreparedListener(OnMediaPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnMediaSeekCompletionListener(OnMediaSeekCompletionListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void onSeekComplete() {
        OnMediaSeekCompletionListener listener = seekCompleteListener;
        if (listener != null) {
            listener.onSeekComplete(this);
        }
    }
}
