/*
 * A CardView whose corner radius tracks half its measured width, so a square card renders as a
 * circle.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class RoundCardView extends CardView {

    public Float radius;

    public RoundCardView(Context context) {
        super(context);
    }

    public RoundCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float newRadius = getMeasuredWidth() / 2.0f;
        // Null on the first measure; the comparison unboxes, so it is by value. E.g. a width of 96
        // sets 48, and setRadius runs only when the width changes.
        if (radius == null || radius != newRadius) {
            radius = newRadius;
            setRadius(radius);
        }
    }
}
