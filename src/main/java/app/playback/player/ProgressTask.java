/*
 * Timer task that SleepTimer runs every 500 ms. Each run moves to the timer's handler and reports
 * the remaining time through onStarted. When the time reaches zero, it clears the timer, stops the
 * ticker and calls onFinished.
 */
package app.playback.player;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {

    public final SleepTimer owner;

    public ProgressTask(SleepTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so the work is posted to the handler's
        // thread.
        owner.handler.post(() -> {
            if (owner.isRunning()) {
                for (SleepTimer.TimerListener listener : owner.listeners) {
                    listener.onStarted(owner.getRemainingMillis());
                }
            } else {
                // Once the timer is stopped, nothing more is reported.
                return;
            }

            if (owner.getRemainingMillis() == 0) {
                owner.remaining = null;
                owner.stopTicker();
                for (SleepTimer.TimerListener listener : owner.listeners) {
                    listener.onFinished();
                }
            }
        });
    }
}
