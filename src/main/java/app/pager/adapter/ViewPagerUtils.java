package app.pager.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Common setup of the app's pagers.
 */
public class ViewPagerUtils {

    public static void setup(ViewPager viewPager) {
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
