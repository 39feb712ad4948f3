/*
 * One-shot layout listener that starts a circular reveal of the player activity's content after a
 * layout pass. It unregisters itself before anything else, so later layouts don't restart the
 * animation. It skips the reveal when the content view isn't attached to a window.
 */
package app.player.animation;

import app.util.AppUtils;
import app.playback2.DisplayUtils;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evroren.recradio.activity.player.PlayerActivity;

public class PlayerRevealListener implements View.OnLayoutChangeListener {
    public final PlayerActivity activity;

    public PlayerRevealListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Removed first so that the reveal runs at most once, even when layout keeps changing.
        v.removeOnLayoutChangeListener(this);
        // The reveal is built only for an attached content view; a detached one is left without
        // animation.
        if (activity.content.isAttachedToWindow()) {
            // Centred at the snackbar offset and the general offset, growing from 0 to the screen
            // diagonal. For example, sides 1080 and 1920 give about 2203, so the circle covers the
            // whole screen from any centre on it.
            Animator reveal = ViewAnimationUtils.createCircularReveal(
                    activity.content,
                    (int) AppUtils.getSnackbarOffset(activity),
                    (int) AppUtils.getOffset(activity),
                    0.0F,
                    (float) Math.hypot(
                            DisplayUtils.getShortSide(activity),
                            DisplayUtils.getLongSide(activity)
                    )
            );
            // Duration comes from the platform's medium animation time resource.
            reveal.setDuration(activity.getResources().getInteger(
                    android.R.integer.config_mediumAnimTime));
            reveal.setInterpolator(new FastOutSlowInInterpolator());
            reveal.start();
        }
    }
}
