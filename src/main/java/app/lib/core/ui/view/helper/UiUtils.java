package app.lib.core.ui.view.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Small view helpers for the collapsing header's animations.
 */
public final class UiUtils {

    private UiUtils() {
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * The platform's medium animation time, in milliseconds.
     */
    public static long getAnimationDuration(Context context) {
        return context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    /**
     * An animation of the view's alpha from its current value to the given one; the caller starts
     * it.
     */
    public static AnimatorSet fadeTo(View view, float alpha) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), alpha));
        set.setDuration(getAnimationDuration(view.getContext()));
        return set;
    }
}
