package app.main.deeplink;

import android.animation.Animator;

import com.evroren.recradio.activity.main.PlayButtonHolder;

// Restarts the holder's pulse animation when it ends, unless it was cancelled.
public class PlayButtonAnimationListener implements Animator.AnimatorListener {
    public final PlayButtonHolder holder;
    /**
     * Nothing here resets this flag, so after one cancel this listener never restarts the pulse
     * again.
     */
    public boolean cancelled = false;

    public PlayButtonAnimationListener(PlayButtonHolder holder) {
        this.holder = holder;
    }

    @Override public void onAnimationStart(Animator animation) {}
    /**
     * Animator.cancel() calls onAnimationCancel before onAnimationEnd, so the flag set there stops
     * the restart.
     */
    @Override public void onAnimationEnd(Animator animation) {
        if (!cancelled && holder.pulseAnimator != null) {
            // Auto-restart only if view is still attached
            if (holder.playButtonStationRec.isAttachedToWindow()) {
                holder.pulseAnimator.start();
            }
        }
    }
    @Override public void onAnimationCancel(Animator animation) { cancelled = true; }
    @Override public void onAnimationRepeat(Animator animation) {}
}
