/*
 * Bridges MediaPlayer's completion callback into the AudioPlayback event stream, emitting COMPLETE
 * each time playback finishes.
 */
package app.chat.audio;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final AudioPlayback player;

    public PlayerCompletionListener(AudioPlayback player) {
        this.player = player;
    }

    public final void onCompletion(MediaPlayer it) {
        player.events.onNext(AudioPlayback.State.COMPLETE);
    }
}
