/*
 * Clears the fragment's animatorSet field when the animation it points at ends normally. A
 * cancelled run leaves the field set.
 */
package app.player.station;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragment;

/**
 * Forgets the station pulse animation of the page once it has run to its end.
 */
public class StationAnimatorListener extends AnimatorListenerAdapter {
    public final PlayerPageFragment fragment;
    public boolean cancelled;

    public StationAnimatorListener(PlayerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after a cancel too, which makes the flag needed. The
        // identity check keeps a newer animator that was assigned in the meantime.
        if (!cancelled && fragment.animatorSet == animation) {
            fragment.animatorSet = null;
        }
    }
}
