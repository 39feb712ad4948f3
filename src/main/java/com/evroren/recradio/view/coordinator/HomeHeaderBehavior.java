/*
 * Drives the home screen header from the AppBarLayout's position through the shared show/hide
 * logic. Only the hide container fades, and no view fades in or is shifted against the header. The
 * expanded height comes from the screen size rather than a fixed resource. A fade factor of 1
 * stretches the fade-out over the whole collapse span.
 */
package com.evroren.recradio.view.coordinator;

import app.playback2.DisplayUtils;
import app.playback2.LayoutDimens;
import app.playback2.SystemBarsUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class HomeHeaderBehavior extends ShowHideHeaderBehavior {

    public HomeHeaderBehavior() {
    }

    public HomeHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(CoordinatorLayout parent, View child) {
        return parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(CoordinatorLayout parent, View child) {
        final Context context = child.getContext();
        // Computed once and shared: status bar + scaled short side + paginator
        if (LayoutDimens.cachedWidth == null) {
            // The sum is stored in a static field, so every later call and instance reuses the
            // first result. A later change of screen size or status bar height is not picked up
            // here.
            LayoutDimens.cachedWidth = SystemBarsUtils.getStatusBarHeight(context)
                    + (int) (DisplayUtils.getShortSide(context) * LayoutDimens.aspectRatio)
                    + context.getResources().getDimensionPixelSize(R.dimen.paginator_height);
        }
        // Subtracting the status bar leaves the scaled short side plus the paginator. For example,
        // a status bar of 60, a scaled side of 540 and a paginator of 40 cache 640 and return 580.
        return LayoutDimens.cachedWidth - SystemBarsUtils.getStatusBarHeight(child.getContext());
    }

    @Override
    public View getPrimaryFadeView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.hide_container);
    }

    @Override
    public View getSecondaryFadeView(CoordinatorLayout parent, View child) {
        return null;
    }

    @Override
    public View getTranslatedView(CoordinatorLayout parent, View child) {
        return null;
    }

    @Override
    public float getFadeFactor() {
        return 1.0f;
    }
}
