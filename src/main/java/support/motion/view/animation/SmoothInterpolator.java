package support.motion.view.animation;

import android.animation.TimeInterpolator;

/**
 * Starts and ends slowly, fastest in the middle.
 */
public class SmoothInterpolator implements TimeInterpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
