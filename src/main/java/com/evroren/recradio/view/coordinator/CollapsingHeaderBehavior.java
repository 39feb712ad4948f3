/*
 * Applies the shared show/hide header logic to a header that follows an AppBarLayout, with
 * collapsed and expanded heights from fixed dimension resources. The large title fades out, the
 * small title fades in, and the top container is shifted against the header so it stays in place.
 * ShowHideHeaderBehavior calls these hooks only on its first update and caches what they return.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class CollapsingHeaderBehavior extends ShowHideHeaderBehavior {

    public CollapsingHeaderBehavior() {
    }

    /**
     * CoordinatorLayout needs this signature to create the behavior from a layout_behavior
     * attribute in XML.
     */
    public CollapsingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Matching any AppBarLayout makes CoordinatorLayout call onDependentViewChanged whenever
        // the app bar moves.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
    }

    @Override
    public View getPrimaryFadeView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.collapsing_title);
    }

    @Override
    public View getSecondaryFadeView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.collapsing_title_small);
    }

    @Override
    public View getTranslatedView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.top_container);
    }
}
