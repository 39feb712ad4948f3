/*
 * Singleton countdown. start records the duration and start time, then schedules a ProgressTask
 * every 500 ms after a first 500 ms delay. The remaining time comes from the wall clock, not from
 * counting ticks.
 */
package app.playback.player;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public class SleepTimer {

    public Handler handler = new Handler();
    public Timer ticker;
    public long startTime;
    public Long remaining;

    public interface TimerListener {
        void onTick(long remaining);
        void onStarted(long remaining);
        void onFinished();
        void onCancelled();
    }

    public Set<TimerListener> listeners = new HashSet<>();

    /**
     * For example, after start(60000), 15000 ms later this returns 45000, and once more than 60000
     * ms have passed it returns 0, never a negative value; when not running it also returns 0.
     */
    public long getRemainingMillis() {
        if (remaining == null) {
            return 0;
        }
        long current = System.currentTimeMillis();
        long timerDuration = current - startTime;
        long result = remaining - timerDuration;

        return result > 0 ? result : 0;
    }

    public void start(long millis) {
        remaining = millis;
        startTime = System.currentTimeMillis();
        // Cancelling any earlier ticker keeps one task running when start is called again.
        stopTicker();
        ticker = new Timer();
        ticker.schedule(new ProgressTask(this), 500, 500);
        for (TimerListener listener : listeners) {
            listener.onTick(getDuration());
        }
    }

    public long getDuration() {
        // With no timer running, the reported duration is 900000 ms, which is 15 minutes.
        return remaining == null
                ? 900000L
                : remaining;
    }

    public boolean isRunning() {
        return remaining != null;
    }

    public final void stopTicker() {
        if (ticker != null) {
            ticker.cancel();
            ticker = null;
        }
    }

    private SleepTimer() {
    }

    public static class InstanceHolder {
        public static final SleepTimer INSTANCE = new SleepTimer();
    }
}
