/*
 * Animator listener that finishes the player activity when a hide animation ends, first setting
 * its content view to GONE. A cancel sets a flag, and the end callback then skips both steps.
 */
package app.player.animation;

import android.animation.Animator;
import android.view.View;

import com.evroren.recradio.activity.player.PlayerActivity;

public class PlayerHideListener implements Animator.AnimatorListener {
    public final PlayerActivity activity;
    /**
     * Set only by onAnimationCancel. Android also calls onAnimationEnd after a cancel, so this
     * flag is what stops a cancelled hide from finishing the activity.
     */
    public boolean cancelled;

    public PlayerHideListener(PlayerActivity activity) {
        this.activity = activity;
        this.cancelled = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            activity.content.setVisibility(View.GONE);
            activity.finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
