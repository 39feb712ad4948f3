/*
 * Sleep-timer listener that stops playback on its PlaybackManager when the timer finishes, but
 * only if playback is still active; start, tick and cancel events are ignored.
 */
package app.playback;

import app.playback.player.SleepTimer;

public class PlaybackStateListener implements SleepTimer.TimerListener {

    public final PlaybackManager manager;

    public PlaybackStateListener(PlaybackManager manager1) {
        manager = manager1;
    }

    @Override
    public void onStarted(long wakeUpTime) {

    }

    @Override
    public void onTick(long wakeUpTime) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onFinished() {
        if (manager.isPlaybackActive()) {
            manager.stopPlayback();
        }
    }

}
