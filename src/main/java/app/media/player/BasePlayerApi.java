package app.media.player;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;

/**
 * Holds the playlistcore listeners and forwards player callbacks to them.
 */
public abstract class BasePlayerApi implements MediaPlayerApi, a.d.a.a.c.b_2, a.d.a.a.c.a_2 {
    public OnMediaPreparedListener preparedListener;
    public OnMediaCompletionListener completionListener;
    public OnMediaSeekCompletionListener seekCompleteListener;
    public OnMediaErrorListener errorListener;
    public OnMediaBufferUpdateListener bufferUpdateListener;

    /**
     * The callback is dropped when no buffer listener is set.
     */
    @Override
    public void a(int percent) {
        OnMediaBufferUpdateListener listener = bufferUpdateListener;
        if (listener != null) {
            listener.a(this, percent);
        }
    }

    /**
     * Each setter replaces the single listener of that kind; passing null clears it.
     */
    @Override
    public void a(OnMediaBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    @Override
    public void a(OnMediaCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void a(OnMediaErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void a(OnMediaPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void a(OnMediaSeekCompletionListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void b() {
        // Copied into a local so the null check and the call use the same listener.
        OnMediaSeekCompletionListener listener = seekCompleteListener;
        if (listener != null) {
            listener.d(this);
        }
    }
}
