/*
 * Shows a Fresco progress bar drawable as a circular ring. onLevelChange stores the level and
 * invalidates, and draw paints the full ring in the background color and then the progress ring in
 * the bar color, both through drawProgress and ArcDrawing.drawArc. A level of maxLevel is a full
 * circle.
 */
package app.arc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import app.playback2.DisplayUtils;
import com.facebook.drawee.drawable.ProgressBarDrawable;

import com.evroren.recradio.App;

public class ArcProgressDrawable extends ProgressBarDrawable {

    /**
     * Ring radius in dp, converted to pixels on every draw.
     */
    public float radius = 33.0f;
    public final Paint paint;
    public int level = 0;
    /**
     * Matches the 0 to 10000 range of Android Drawable levels.
     */
    public int maxLevel = 10_000;

    public ArcProgressDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        // When hide-when-zero is set, a zero level skips both rings.
        if (getHideWhenZero() && level == 0) return;
        // The full ring in the background color is drawn first, so the progress ring in the bar
        // color paints over it.
        drawProgress(canvas, maxLevel, getBackgroundColor());
        drawProgress(canvas, level, getColor());
    }

    @Override
    public boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        // Returning true reports that the level change alters what is drawn.
        return true;
    }

    public final void drawProgress(Canvas canvas, int level, int color) {
        Rect bounds = getBounds();
        // Half of the right and bottom edges, which is the bounds' center when the bounds start at
        // the origin.
        float cx = (bounds.right / 2f);
        float cy = (bounds.bottom / 2f);
        PointF center = new PointF(cx, cy);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // A 1.8 dp stroke, truncated to whole pixels.
        paint.setStrokeWidth((int) DisplayUtils.dpToPx(1.8f, App.appContext));
        if (level != 0) {
            // Integer math truncates to whole degrees: level 2500 gives 900000 / 10000 = 90
            // degrees, while level 1 gives 0, which drawArc draws as a dot.
            final int deg = level * 360;
            float sweep = deg / maxLevel;
            // The arc starts at the 3 o'clock position and runs clockwise.
            ArcDrawing.drawArc(canvas, center, (int) DisplayUtils.dpToPx(radius, App.appContext), 0.0f, sweep, paint);
        }
    }

}
