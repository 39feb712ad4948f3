package app.media.player;

import a.d.a.a.a_2;
import a.d.a.a.b.c_2;

import android.content.Context;
import android.net.Uri;

import com.devbrackets.android.playlistcore.api.AudioPlayerApi;

/**
 * Adapts the wrapped player to the playlistcore audio player interface.
 */
public class PlayerApiAdapter extends BasePlayerApi implements AudioPlayerApi {
    public a_2 player;

    /**
     * Wiring happens only here, so a player assigned to the field later is not wired to this
     * adapter.
     */
    public PlayerApiAdapter(a_2 player) {
        this.player = player;
        // The adapter registers itself in five fields of player.a.
        c_2 listeners = player.a;
        listeners.g = this;
        listeners.c = this;
        listeners.d = this;
        listeners.e = this;
        listeners.f = this;
    }

    @Override
    public int a() {
        return player.b.a();
    }

    @Override
    public void a(long position) {
        // The position is narrowed to int, so callers must pass a value that fits.
        player.b.seekTo((int) position);
    }

    @Override
    public void b(int streamType) {
        player.b.setAudioStreamType(streamType);
    }

    @Override
    public long getCurrentPosition() {
        return player.b.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // a negative override means the player's own duration is used
        int duration = player.c;
        return duration < 0
                ? player.b.getDuration() : duration;
    }

    @Override
    public boolean isPlaying() {
        return player.b.isPlaying();
    }

    @Override
    public void pause() {
        player.b.pause();
    }

    @Override
    public void play() {
        player.b.start();
    }

    @Override
    public void prepareAsync() {
        player.b.prepareAsync();
    }

    @Override
    public void release() {
        player.b.release();
    }

    @Override
    public void reset() {
        // Runs the same first call as stop() before the underlying reset.
        player.b.c();
        player.a(null, null);
        player.b.reset();
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        player.b.setDataSource(context, uri);
        // Clears the duration override after a new source, so getDuration falls back to the
        // player's own value.
        player.c = -1;
    }

    @Override
    public void setVolume(float left, float right) {
        player.b.setVolume(left, right);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        player.b.setWakeMode(context, mode);
    }

    @Override
    public void stop() {
        player.b.c();
    }
}
