package app.recview;

import android.animation.Animator;

import com.evroren.recradio.view.RecView;

public class RecDotAnimationListener implements Animator.AnimatorListener {

    public final RecView view;
    /**
     * Set on cancel and never cleared. After one cancel, this listener never restarts the pulse
     * again.
     */
    public boolean cancelled;


    public RecDotAnimationListener(RecView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancel is followed by onAnimationEnd, so without this flag a cancelled pulse would
        // restart itself.
        if (!cancelled) {
            // Once animation ends, we restart it if the pulse is still on and we are still attached to the window
            if (view.pulsing) {
                if (view.recDot.isAttachedToWindow()) {
                    view.pulseAnimator.start();
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
