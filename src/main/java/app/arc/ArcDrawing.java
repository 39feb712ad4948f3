/*
 * Draws circular arcs on a Canvas as a Path of cubic Bezier curves. drawArc converts degrees to
 * radians, draws a single point for a zero sweep, and splits any sweep wider than an eighth of a
 * circle into equal segments. appendArcCurve approximates each segment with one curve, and
 * pointOnCircle supplies the segment endpoints. Angles start on the positive x axis and grow
 * toward positive y, which on the y-down Canvas is clockwise.
 */
package app.arc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public final class ArcDrawing {

    public static final double TWO_PI = Math.toRadians(360);

    public static PointF pointOnCircle(PointF center, float radius, double angle) {
        float pointX = (float) (center.x + radius * Math.cos(angle));
        float pointY = (float) (center.y + radius * Math.sin(angle));
        return new PointF(pointX, pointY);
    }

    public static void drawArc(Canvas canvas, PointF center, float radius, float startDeg, float sweepDeg, Paint paint) {
        // A zero sweep still leaves a visible dot at the start angle.
        if (sweepDeg == 0) {
            PointF pointMid = pointOnCircle(center, radius, Math.toRadians(startDeg));
            canvas.drawPoint(pointMid.x, pointMid.y, paint);
            return;
        }
        double startAngle = Math.toRadians(startDeg);
        double sweepAngle = Math.toRadians(sweepDeg);
        Path path = new Path();
        if (sweepAngle != 0) {
            // Eighth of a circle, 45 degrees per segment.
            double maxStep = TWO_PI / 8; // render as 1/8 of a circle
            if (Math.abs(sweepAngle) > maxStep) {
                // Java's % keeps the dividend's sign, so -90 degrees gives -π/2, which the next
                // step lifts to 3π/2.
                double angle = startAngle % TWO_PI;
                if (angle < 0) {
                    angle += TWO_PI;
                }
                // Adding 2π to a tiny negative remainder can round to exactly 2π.
                if (angle == TWO_PI) {
                    angle = 0; // stay in range from 0 to TWO_PI
                }
                PointF begin = pointOnCircle(center, radius, angle);
                path.moveTo(begin.x, begin.y);
                // Example: a 100 degree sweep gives ceil(100 / 45) = 3 segments of 33.3 degrees
                // each; a negative sweep keeps its sign in deltaAngle, so segments run the other
                // way.
                int arcCount = (int) Math.ceil(Math.abs(sweepAngle) / maxStep);
                int absArcCount = Math.abs(arcCount);
                double deltaAngle = sweepAngle / absArcCount;
                // render arcCount curves making one big arc
                for (int i = 0; i < absArcCount; i++) {
                    angle = angle + deltaAngle;
                    PointF end = pointOnCircle(center, radius, angle);
                    appendArcCurve(path, center, begin, end, false);
                    begin = end;
                }
            } else {
                // A sweep within 45 degrees needs one curve, which moves to its own start point.
                PointF begin = pointOnCircle(center, radius, startAngle);
                PointF end = pointOnCircle(center, radius, startAngle + sweepAngle);
                appendArcCurve(path, center, begin, end,true);
            }
        }
        canvas.drawPath(path, paint);
    }

    // Approximates the circular arc from begin to end with one cubic Bezier curve
    public static void appendArcCurve(Path path, PointF center, PointF begin, PointF end, boolean moveToBegin) {
        if (moveToBegin) {
            path.moveTo(begin.x, begin.y);
        }
        // Equal points would make the cross product in the denominator below zero, so nothing is
        // added.
        if (begin.equals(end)) {
            return;
        }
        // Vectors from the center to both endpoints; both are expected to lie on the same radius.
        double beta1x = begin.x - center.x;
        double beta1y = begin.y - center.y;
        double beta2x = end.x - center.x;
        double beta2y = end.y - center.y;

        // rSquare is the squared radius, and lenSq is r² plus the dot product of the two vectors.
        double rSquare = beta1x * beta1x + beta1y * beta1y;
        double lenSq = rSquare + beta1x * beta2x + beta1y * beta2y;

        // Worked example for a 90 degree arc with r = 1, begin (1, 0), end (0, 1): lenSq = 1,
        // sqrt(2) - 1 = 0.414, times 4/3 gives 0.552, divided by cross product 1 gives k2 = 0.552;
        // segments stay well below 180 degrees, where the cross product would be zero.
        double k2 = 4.0 / 3.0 * (Math.sqrt(2 * rSquare * lenSq) - lenSq) / (beta1x * beta2y - beta1y * beta2x);
        // Control points sit on the tangents at each end, k2 radii away: with the example above
        // they are (1, 0.552) and (0.552, 1).
        float x2 = (float) (center.x + beta1x - k2 * beta1y);
        float y2 = (float) (center.y + beta1y + k2 * beta1x);
        float x3 = (float) (center.x + beta2x + k2 * beta2y);
        float y3 = (float) (center.y + beta2y - k2 * beta2x);
        path.cubicTo(x2, y2, x3, y3, end.x, end.y);
    }

}
