/*
 * Ties a child's alpha to how far the AppBarLayout has collapsed. The child is transparent, down
 * to minAlpha, while the app bar is fully expanded. It is opaque once the app bar's bottom edge
 * has risen to the child's height.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class OverlayBehavior extends CoordinatorLayout.Behavior {

    public static float minAlpha = 0f;

    public OverlayBehavior() {
    }

    public OverlayBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float translateTo =  child.getHeight();
        float translateFrom =  dependency.getHeight() - translateTo;
        float dependencyBottom = dependency.getHeight() + dependency.getY();
        // This is the share of the remaining travel. With an app bar of 400, a child of 100 and Y
        // -150, the bottom is 250 and (250-100)/300 = 0.5, so alpha is 0.5. Below the child's
        // height the value goes negative and alpha is capped at 1.
        float translateValue = (dependencyBottom - translateTo) / translateFrom;

        float alpha = 1 - translateValue;
        if (alpha > 1) alpha = 1;
        if (alpha < minAlpha) alpha = minAlpha;
        child.setAlpha(alpha);

        return false;
    }
}
