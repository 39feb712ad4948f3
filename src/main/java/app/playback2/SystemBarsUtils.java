/*
 * Measures system bar and bottom navigation heights in pixels. Each value is cached in a static
 * field on first request, so later calls return the same value for the life of the process even if
 * the display changes. getBottomInset adds the bottom navigation height to the navigation bar
 * height. A strongly held set lets callers register for bar changes.
 */
package app.playback2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.evroren.recradio.black.R;

import java.util.HashSet;
import java.util.Set;

public class SystemBarsUtils {
    public static Integer statusBarHeight;
    public static Integer navBarHeightDiff;
    public static Integer navBarHeight;
    public static Integer bottomNavHeight;

    public interface OnBarsChangeListener {
        void onChanged();
    }


    public static int getBottomNavigationHeight(Context context) {
        if (bottomNavHeight == null) {
            bottomNavHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);
        }
        return bottomNavHeight;
    }

    /**
     * For example, a 168 px bottom navigation and a 126 px navigation bar give 294.
     */
    public static int getBottomInset(Context context) {
        return getBottomNavigationHeight(context) + getNavigationBarHeight(context);
    }

    @SuppressWarnings("all")
    public static int getNavigationBarHeight(final Context context) {
        if (navBarHeight == null) {
            if (navBarHeightDiff == null) {
                // This is set to 0 before measuring, so a failed measurement yields 0 and is not
                // retried.
                navBarHeightDiff = 0;
                try {
                    // the navigation bar takes the difference between the real and the usable display height
                    Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    DisplayMetrics realDisplayMetrics = new DisplayMetrics();
                    display.getMetrics(displayMetrics);
                    display.getRealMetrics(realDisplayMetrics);

                    if (displayMetrics.heightPixels != realDisplayMetrics.heightPixels) {
                        // For example, a real height of 2340 and a usable height of 2214 give 126.
                        navBarHeightDiff = realDisplayMetrics.heightPixels - displayMetrics.heightPixels;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            navBarHeight = navBarHeightDiff;
        }
        return navBarHeight;
    }

    @SuppressWarnings("all")
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == null) {
            Resources resources = context.getResources();
            // The platform dimension is looked up by name. An id of 0 means it does not exist, and
            // the height is then taken as 0.
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (id > 0) {
                statusBarHeight = resources.getDimensionPixelSize(id);
            } else {
                statusBarHeight = 0;
            }
        }
        return statusBarHeight;
    }

    public static final Set<OnBarsChangeListener> listeners = new HashSet<>();

}
