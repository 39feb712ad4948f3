/*
 * Clears the fragment's animatorSet field when the animation it points at ends normally. A
 * cancelled run leaves the field set.
 */
package app.player.track;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evroren.recradio.activity.player.fragment.tracksPlayer.page.TracksPlayerPageFragment;

/**
 * Forgets the pulse animation of the track page once it has run to its end.
 */
public class TrackAnimatorListener extends AnimatorListenerAdapter {
    public final TracksPlayerPageFragment fragment;
    public boolean cancelled;

    public TrackAnimatorListener(TracksPlayerPageFragment fragment) {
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
