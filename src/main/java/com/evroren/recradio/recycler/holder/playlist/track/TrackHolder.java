/*
 * Binds a styled track unit to its playlist row. It runs the base holder's binding first, then
 * colours the title, subtitle and options icon and sets up the caption, options button and drag
 * handle. Rows are recycled, so each branch either sets or clears visibility and listeners, and no
 * state carries over from the unit the row showed before.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.playlist.track.StyledTrackUnit;

/**
 * Track row in the unit's own colours, with its caption in extraTitle, an options button (shown
 * when the unit has a click listener) and a drag handle (shown when the unit has a decoration,
 * which starts the drag).
 */
public class TrackHolder extends BaseTrackPlaylistUnitHolder<StyledTrackUnit> {

    /**
     * These views are not assigned in this class, so they must be filled in before bind runs,
     * because bind dereferences each one.
     */
    public View more;
    public View drag;
    public View dragBg;
    public TextView extraTitle;

    public TrackHolder(View view) {
        super(view);
    }

    @Override
    public boolean useThumbnail() {
        return true;
    }

    @Override
    public boolean showPlayButton() {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bind(StyledTrackUnit unit) {
        super.bind(unit);
        // The colour fields hold resource ids, which ContextCompat resolves against the row's
        // context.
        title.setTextColor(ContextCompat.getColor(getContext(), unit.titleColor));
        subtitle.setTextColor(ContextCompat.getColor(getContext(), unit.subtitleColor));
        // The tint is applied only when the options view is an ImageView; a view of any other type
        // keeps its own colours.
        if (more instanceof ImageView) {
            ((ImageView) more).setColorFilter(ContextCompat.getColor(getContext(), unit.iconColor));
        }

        extraTitle.setText(unit.caption);
        extraTitle.setVisibility(TextUtils.isEmpty(unit.caption) ? View.GONE : View.VISIBLE);

        if (unit.clickListener != null) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(v -> unit.clickListener.onClick(unit));
        } else {
            more.setVisibility(View.GONE);
            more.setOnClickListener(null);
        }

        // The drag background is hidden on every bind, whatever the unit holds.
        dragBg.setVisibility(View.GONE);
        if (unit.decoration != null) {
            drag.setVisibility(View.VISIBLE);
            drag.setOnTouchListener((v, event) -> {
                // Only the first touch-down starts the drag. Returning false leaves the event to
                // the view's normal handling.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    unit.decoration.startDrag(this);
                }
                return false;
            });
        } else {
            drag.setVisibility(View.GONE);
            drag.setOnTouchListener(null);
        }
    }
}
