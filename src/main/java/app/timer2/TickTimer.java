/*
 * Singleton one-second tick counter. start asks the media service to begin recording when playback
 * is active and the timer is not running, marks it running, notifies listeners, and replaces any
 * Timer with a new one firing TickTask every second after a one-second delay. setRunning only
 * changes the flag and notifies, without touching the Timer. stopTimer cancels the Timer and
 * zeroes ticks but leaves running as it is.
 */
package app.timer2;

import android.content.Intent;
import android.os.Handler;

import app.playback.PlaybackManager;
import app.playback.player.PlaylistManager;
import com.evroren.recradio.App;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class TickTimer {

    public Timer timer;
    /**
     * Created with the constructing thread's Looper, so ticks and listener calls run on that
     * thread.
     */
    public Handler handler = new Handler();
    public boolean running = false;
    public int ticks = 0;

    public final Set<TickListener> listeners = new HashSet<>();

    public static class InstanceHolder {
        public static final TickTimer INSTANCE = new TickTimer();
    }

    private TickTimer() {
    }

    public void start() {
        // Sends the start-record action only when playback is active and the counter is not
        // already running.
        if (PlaybackManager.InstanceHolder.INSTANCE.isPlaybackActive() && !running) {
            Intent serviceIntent = new Intent(App.appContext, PlaylistManager.InstanceHolder.INSTANCE.getMediaServiceClass());
            serviceIntent.setAction("record_manager.start_record");
            PlaylistManager.InstanceHolder.INSTANCE.startServiceCompat(serviceIntent);
        }

        if (!running) {

            running = true;
            notifyRunningChanged(running);

            // Cancels any leftover Timer and zeroes ticks before the new schedule.
            stopTimer();

            timer = new Timer();
            timer.schedule(new TickTask(this), TimeUnit.SECONDS.toMillis(1), TimeUnit.SECONDS.toMillis(1));

        }
    }

    public void setRunning(boolean running) {
        // Notifies only on an actual change, so repeated calls with the same value are silent.
        if (this.running != running) {
            this.running = running;
            notifyRunningChanged(this.running);
        }
    }

    public final void stopTimer() {
        // Does nothing when no Timer exists, so ticks keeps its value then.
        if (timer != null) {
            timer.cancel();
            timer = null;
            ticks = 0;
        }
    }

    public final void notifyRunningChanged(boolean running) {
        for (TickListener listener : listeners) {
            listener.onRunningChanged(running);
        }
    }

    public interface TickListener {
        void onTick();

        void onRunningChanged(boolean running);
    }

}
