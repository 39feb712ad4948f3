/*
 * Reuses the player fade, but the parent's view with id recycler_view fades instead of
 * bottom_view.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;

import com.evroren.recradio.black.R;

public class TracksPlayerBehavior extends PlayerBehavior {

    public TracksPlayerBehavior() {
    }

    public TracksPlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTargetViewId() {
        return R.id.recycler_view;
    }
}
