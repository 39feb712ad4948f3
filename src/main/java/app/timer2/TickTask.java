/*
 * Timer task that, on each firing, posts work to its owner's handler, where it counts a tick and
 * notifies listeners.
 */
package app.timer2;

import java.util.TimerTask;

public class TickTask extends TimerTask {

    public final TickTimer owner;

    public TickTask(TickTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so the counting is posted to the handler; running is checked
        // when the post runs, so a tick queued before the owner stopped is dropped.
        owner.handler.post(() -> {
            if (owner.running) {
                owner.ticks += 1;
                for (TickTimer.TickListener listener : owner.listeners) {
                    listener.onTick();
                }
            }
        });
    }

}
