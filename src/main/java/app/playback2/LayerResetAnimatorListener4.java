/*
 * Drops the view's layer by setting its layer type to none when an animation ends; cancelling the
 * animation also triggers this.
 */
package app.playback2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LayerResetAnimatorListener4 extends AnimatorListenerAdapter {
    public final View view;

    public LayerResetAnimatorListener4(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
