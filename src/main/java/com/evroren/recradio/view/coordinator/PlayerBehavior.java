/*
 * Fades a view found in the parent, not the child, as the AppBarLayout scrolls up through its
 * first status-bar height. The child itself is left unchanged. The view id comes from
 * getTargetViewId, which subclasses override. The view and the status bar height are looked up
 * once, on the first app bar change.
 */
package com.evroren.recradio.view.coordinator;

import app.playback2.SystemBarsUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class PlayerBehavior extends CoordinatorLayout.Behavior {

    public boolean initialized;

    public static float minAlpha = 0f;
    public static float maxAlpha = 1f;

    public View bottomView = null;

    public int statusBarHeight;

    public PlayerBehavior() {
    }

    public PlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if(!initialized){
            initialized = true;
            bottomView = parent.findViewById(getTargetViewId());
            statusBarHeight = SystemBarsUtils.getStatusBarHeight(parent.getContext());
        }

        float y = dependency.getY();
        float alpha;
        if (y <= -statusBarHeight) {
            alpha = maxAlpha;
        } else {
            // This equals -y / statusBarHeight. With a status bar of 60, Y 0 gives 0 and Y -30
            // gives 0.5.
            alpha = 1 - (statusBarHeight + y) / statusBarHeight;
        }
        if (alpha > maxAlpha) alpha = maxAlpha;
        else if (alpha < minAlpha) alpha = minAlpha;

        // If the first lookup found nothing, it is never retried, because initialized stays true.
        if(bottomView != null) {
            bottomView.setAlpha(alpha);
        }
        return false;
    }

    public int getTargetViewId() {
        return R.id.bottom_view;
    }
}
