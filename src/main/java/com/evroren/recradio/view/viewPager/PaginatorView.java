/*
 * Draws the dots from two values set by setPageNumber and setCurPage, each of which requests a
 * redraw. The dot size and spacing follow the view's height, and the row is centred horizontally.
 */
package com.evroren.recradio.view.viewPager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot filled.
 */
public class PaginatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageNumber;
    private int curPage;

    public PaginatorView(Context context) {
        this(context, null);
    }

    public PaginatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        invalidate();
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages nothing is drawn. A curPage outside 0 to pageNumber-1 leaves every dot
        // unfilled.
        if (pageNumber <= 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float step = radius * 4f;
        // Centres the row. A view 200 px wide and 20 px high gives radius 5 and step 20, so three
        // dots sit at x = 80, 100 and 120.
        float start = (getWidth() - step * (pageNumber - 1)) / 2f;
        for (int i = 0; i < pageNumber; i++) {
            paint.setColor(i == curPage ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
