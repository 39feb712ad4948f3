/*
 * Adapts an ExoMedia AudioPlayer to playlistcore's AudioPlayerApi. The constructor hooks the
 * player's events into BasePlayerApi's forwarding, and every control or query method passes
 * straight through to the wrapped player. Only a few calls are renamed on the way, such as play to
 * start and stop to stopPlayback.
 */
package app.media.player;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.exomedia.AudioPlayer;
import com.devbrackets.android.playlistcore.api.AudioPlayerApi;

public class PlayerApiAdapter extends BasePlayerApi implements AudioPlayerApi {
    public AudioPlayer player;

    /**
     * The player must be non-null, because callbacks are registered on it immediately.
     */
    public PlayerApiAdapter(AudioPlayer player) {
        this.player = player;
        // The adapter registers itself as the player's five listeners.
        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferUpdateListener(this);
        player.setOnSeekCompletionListener(this);
    }

    @Override
    public int getBufferedPercent() {
        return player.getBufferPercentage();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public void setStreamType(int streamType) {
        // The stream type is forwarded unchanged as the player's audio stream type.
        player.setAudioStreamType(streamType);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void play() {
        player.start();
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        // The context argument is dropped, so only the URI reaches the player.
        player.setDataSource(uri);
    }

    @Override
    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        player.setWakeMode(context, mode);
    }

    @Override
    public void stop() {
        player.stopPlayback();
    }
}
