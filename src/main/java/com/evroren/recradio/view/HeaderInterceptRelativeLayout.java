package com.evroren.recradio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The collapsing header container of a screen; header behaviours find the header by this type.
 */
public class HeaderInterceptRelativeLayout extends RelativeLayout {

    public HeaderInterceptRelativeLayout(Context context) {
        super(context);
    }

    public HeaderInterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
