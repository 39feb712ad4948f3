/*
 * Resets a RecView's time to zero when its animation ends normally. A cancel sets a flag that is
 * never cleared, so later ends of the same animator never reset it.
 */
package app.recview;

import android.animation.Animator;

import com.evroren.recradio.view.RecView;

public class RecViewResetListener implements Animator.AnimatorListener {

    public final RecView view;
    public boolean cancelled;

    public RecViewResetListener(RecView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Skipped after a cancel because Animator also calls onAnimationEnd after
        // onAnimationCancel.
        if (!cancelled) {
            view.setTime(0);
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
