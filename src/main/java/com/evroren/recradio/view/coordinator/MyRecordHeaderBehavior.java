/*
 * Runs the shared show/hide logic for a header that follows an AppBarLayout, with heights from
 * fixed dimension resources. Only the hide container fades out. No view fades in and none is
 * shifted against the header, so the base class skips both.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class MyRecordHeaderBehavior extends ShowHideHeaderBehavior {

    public MyRecordHeaderBehavior() {
    }

    public MyRecordHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.my_record_collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.my_record_header_height);
    }

    @Override
    public View getPrimaryFadeView(CoordinatorLayout parent, View child) {
        // If the id is absent, findViewById gives null and the base class leaves that view alone.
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
        // A factor of 1 moves the point where the hide container reaches zero alpha to the full
        // collapse span, instead of 80% of it.
        return 1.0f;
    }
}
