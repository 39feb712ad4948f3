/*
 * Applies the shared show/hide logic to a ticket header that tracks an AppBarLayout, with heights
 * from fixed dimension resources. The hide container fades out over the first 80% of the collapse
 * span, and the small title fades in over the remaining part. The header_back_container view is
 * moved opposite to the header, so it stays still.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio.black.R;

public class TicketHeaderBehavior extends ShowHideHeaderBehavior {

    public TicketHeaderBehavior() {
    }

    public TicketHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(CoordinatorLayout parent, View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_header_height);
    }

    @Override
    public View getPrimaryFadeView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.hide_container);
    }

    @Override
    public View getSecondaryFadeView(CoordinatorLayout parent, View child) {
        // Null is returned if the id is absent, and the base class then skips the fade-in.
        return child.findViewById(R.id.small_title);
    }

    @Override
    public View getTranslatedView(CoordinatorLayout parent, View child) {
        return child.findViewById(R.id.header_back_container);
    }
}
