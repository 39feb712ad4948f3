/*
 * Smooth scroller for RecyclerView that can run faster than the default speed and snaps nowhere in
 * particular.
 */
package app.recview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CustomLinearSmoothScroller extends LinearSmoothScroller {

    public final boolean fastScroll;

    public CustomLinearSmoothScroller(Context context, boolean fastScroll) {
        super(context);
        this.fastScroll = fastScroll;
    }

    @Override
    public int getVerticalSnapPreference() {
        // 0 is SNAP_TO_ANY: the target is scrolled just far enough to become fully visible,
        // without aligning it to either edge.
        return 0;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        if (fastScroll) {
            // 10 ms per inch of travel, against the default 25; at 420 dpi that is about 0.024 ms
            // per pixel.
            return 10f / (float) displayMetrics.densityDpi;
        } else {
            return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

}
