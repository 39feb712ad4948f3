/*
 * Shifts a child down by the bottom edge of a HeaderInterceptRelativeLayout, less the status bar,
 * whenever that layout changes. It clamps at zero, so the child is never moved upward.
 */
package com.evroren.recradio.view.coordinator;

import app.playback2.SystemBarsUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evroren.recradio.view.HeaderInterceptRelativeLayout;

public class SearchBehavior extends CoordinatorLayout.Behavior {

    public SearchBehavior() {
    }

    public SearchBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof HeaderInterceptRelativeLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // getY includes translation while getBottom is the layout edge. With top 0, translation
        // -100, bottom 300 and a status bar of 50, the shift is -100 + 300 - 50 = 150.
        float yPos = dependency.getY() + dependency.getBottom() - SystemBarsUtils.getStatusBarHeight(child.getContext());
        child.setTranslationY(yPos < 0 ? 0 : yPos);
        return false;
    }
}
