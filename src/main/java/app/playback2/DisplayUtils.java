/*
 * Static, lazily filled cache of screen density and display sizes. Each value is measured on its
 * first request and kept for the life of the process. Later calls therefore ignore their Context
 * and do not reflect a later display change. Sizes are stored as short and long sides, so the
 * orientation at measuring time does not matter.
 */
package app.playback2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DisplayUtils {

    public static Float density;
    public static Integer shortSidePx;
    public static Integer longSidePx;
    public static Integer realShortSidePx;
    public static Integer realLongSidePx;

    public static double dpToPx(float dp, Context context) {
        // Density is read once from the default display. For example, 16 dp at density 2.75 gives
        // 44.0 px; the result is not rounded.
        if (density == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            density = outMetrics.density;
        }
        return dp * density;
    }

    public static void loadRealSize(Context context) {
        if (realShortSidePx != null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // Real metrics give the full display size without subtracting system decoration areas,
        // unlike the resource metrics used in loadScreenSize.
        display.getRealMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Both 1080 x 2340 and 2340 x 1080 give a short side of 1080 and a long side of 2340;
        // equal sides take the else branch with the same result.
        if (width < height) {
            realShortSidePx = width;
            realLongSidePx = height;
        } else {
            realShortSidePx = height;
            realLongSidePx = width;
        }
    }

    public static void loadScreenSize(Context context) {
        if (shortSidePx != null) {
            return;
        }
        // Resource metrics describe the app's usable area, which can be smaller than the real
        // size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (width < height) {
            shortSidePx = width;
            longSidePx = height;
        } else {
            shortSidePx = height;
            longSidePx = width;
        }
    }

    public static int getLongSide(Context context) {
        loadScreenSize(context);
        return longSidePx;
    }

    public static int getShortSide(Context context) {
        loadScreenSize(context);
        return shortSidePx;
    }

    public static int getRealLongSide(Context context) {
        loadRealSize(context);
        return realLongSidePx;
    }
}
