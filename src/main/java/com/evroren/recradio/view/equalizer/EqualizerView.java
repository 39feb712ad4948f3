/*
 * Draws the bars in onDraw from a frame counter that a self-reposting Runnable advances every 120
 * ms while animation is on. startAnimating and stopAnimating switch this loop, and detaching from
 * the window stops it so that no callback stays queued on the view.
 */
package com.evroren.recradio.view.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Three bars that rise and fall while the shown track plays.
 */
public class EqualizerView extends View {

    private static final int BARS = 3;
    private static final long FRAME_MILLIS = 120;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read by both tick and onDraw; while it is false the bars sit at a fixed level of 0.2.
     */
    private boolean animating;
    private int frame;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (animating) {
                postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void startAnimating() {
        // The guard stops a repeated start from queuing a second tick loop, which would advance
        // frames twice as often.
        if (!animating) {
            animating = true;
            post(tick);
        }
    }

    public void stopAnimating() {
        animating = false;
        // Removing the queued tick ends the loop at once rather than after one more frame and
        // redraw.
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimating();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars and gaps share the width equally: three bars and two gaps make five slots, so a 100
        // px view gets 20 px bars starting at 0, 40 and 80.
        float barWidth = getWidth() / (BARS * 2f - 1f);
        for (int i = 0; i < BARS; i++) {
            // Each bar's height steps through a short cycle, offset per bar.
            float level = animating ? ((frame + i * 2) % 5 + 1) / 5f : 0.2f;
            float left = i * barWidth * 2f;
            // At frame 0 the levels are 0.2, 0.6 and 1.0 for bars 0 to 2. Each rectangle runs up
            // from the bottom edge, so a level of 1 fills the full height.
            canvas.drawRect(left, getHeight() * (1f - level), left + barWidth, getHeight(), paint);
        }
    }
}
