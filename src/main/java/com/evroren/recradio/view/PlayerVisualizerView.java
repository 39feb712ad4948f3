/*
 * Draws a packed waveform as a row of thin vertical bars, painting bars left of the playback
 * position white and the rest in the translucent inactive color. onLayout caches the measured
 * size, which both setProgress and onDraw depend on, so a progress set before layout is clamped
 * against a width of zero. setWaveform and setProgress only store their input and call invalidate.
 * The work happens in onDraw, which unpacks 5-bit samples and spreads them over as many bars as
 * fit the width.
 */
package com.evroren.recradio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evroren.recradio.black.R;

public class PlayerVisualizerView extends View {

    public byte[] waveform;
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixel x position of playback, not a fraction; setProgress converts the fraction and keeps it
     * within 0 to viewWidth.
     */
    public float progress;
    public Paint inactivePaint = new Paint();
    public Paint activePaint = new Paint();

    public PlayerVisualizerView(Context context) {
        super(context);
        init();
    }

    public PlayerVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Rounds up, so small sizes never collapse; e.g. density 2.75 and 3 dp give ceil(8.25) = 9 px.
     */
    public int dpToPx(final float dp) {
        if (dp == 0) {
            return 0;
        }
        return (int) Math.ceil(getContext().getResources().getDisplayMetrics().density * dp);
    }

    public final void init() {
        waveform = null;
        inactivePaint.setStrokeWidth(1);
        inactivePaint.setAntiAlias(true);
        inactivePaint.setColor(ContextCompat.getColor(getContext(), R.color.whiteAlpha70));
        activePaint.setStrokeWidth(1);
        activePaint.setAntiAlias(true);
        activePaint.setColor(Color.WHITE);
    }

    public void setWaveform(byte[] waveform) {
        this.waveform = waveform;
        invalidate();
    }

    public void setProgress(float value) {
        // E.g. a width of 300 px and a value of 0.5 give 150; values outside 0 to 1 are clamped by
        // the checks below.
        progress = (int) Math.ceil(viewWidth * value);
        if (progress < 0) {
            progress = 0;
        } else if (progress > viewWidth) {
            progress = viewWidth;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (waveform == null || viewWidth == 0) {
            return;
        }
        float sideSize = 3;
        // Integer division, so partial bars are dropped; e.g. 300 px at 9 px per bar gives 33
        // bars.
        float count = (viewWidth / dpToPx(sideSize));
        if (count <= 0.1f) {
            return;
        }

        // Every 5 bytes hold 8 samples of 5 bits, so a 10-byte array yields 16 samples; trailing
        // bits that cannot form a whole sample are ignored.
        int totalSamples = waveform.length * 8 / 5;
        // Below 1 a sample is repeated over several bars; above 1 some samples are skipped.
        float samplesPerBar = totalSamples / count;

        int gap = dpToPx(sideSize);
        int w = dpToPx(2);
        int maxBarHeight = dpToPx(28);
        // Top offset that centers the 28 dp bar area vertically.
        int h = (viewHeight - maxBarHeight) / 2;

        int nextBarNum = 0;
        float barEdge = 0;
        int index = 0;

        for (int a = 0; a < totalSamples; a++) {
            // nextBarNum is the next sample index to draw, so samples that fall between bars are
            // skipped.
            if (a != nextBarNum) {
                continue;
            }
            // Count how many bars this sample has to fill
            int barCount = 0;
            int currentBarNum = nextBarNum;
            // Advances barEdge until its integer part moves past the current sample. E.g. with
            // 0.48 samples per bar, starting at 0 the edge goes 0.48, 0.96, 1.44, giving 3 bars
            // for sample 0 and the next sample 1. With 2.5 samples per bar, one step reaches 2, so
            // sample 1 is skipped.
            while (nextBarNum == currentBarNum) {
                barEdge += samplesPerBar;
                currentBarNum = (int) barEdge;
                barCount++;
            }

            // Samples are packed as consecutive 5-bit values
            int sampleSizeInBits = 5;
            // E.g. sample 3 starts at bit 15, which is bit 7 of byte 1. Its top bit comes from
            // byte 1, and the lower 4 bits come from byte 2. The mask (2 << (n - 1)) - 1 equals
            // 2^n - 1.
            int bitPointer = a * sampleSizeInBits;
            int byteNum = bitPointer / 8;
            int bitNum = bitPointer - byteNum * 8;
            int currentByteCount = 8 - bitNum;
            int nextByteRest = sampleSizeInBits - currentByteCount;
            int value = ((waveform[byteNum] >> bitNum) & ((2 << (Math.min(sampleSizeInBits, currentByteCount) - 1)) - 1));
            if (nextByteRest > 0) {
                value <<= nextByteRest;
                value |= waveform[byteNum + 1] & ((2 << (nextByteRest - 1)) - 1);
            }

            for (int b = 0; b < barCount; b++) {
                int offset = index * gap;
                float startX = offset;
                // Maps a value of 0 to 31 onto a height of 1 to 28 dp, measured up from the bar
                // bottom; e.g. 31 gives the full 28 dp, so startY equals h.
                float startY = dpToPx(28 - Math.max(1, value * 28 / 31.0f)) + h;
                float endX = w + offset;
                float endY = maxBarHeight + h;

                // A bar wholly before progress is drawn active. A bar that only starts before it
                // is drawn inactive, then drawn again active over the same rectangle.
                if (startX < progress && w + offset < progress) {
                    canvas.drawRect(startX, startY, endX, endY, activePaint);
                } else {
                    canvas.drawRect(startX, startY, endX, endY, inactivePaint);
                    if (startX < progress) {
                        canvas.drawRect(startX, startY, endX, endY, activePaint);
                    }
                }

                index++;
            }
            nextBarNum = currentBarNum;
        }
    }

    /**
     * The size is cached here rather than in onSizeChanged.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
