package app.filter.ui;

import android.graphics.PointF;

/**
 * The vector from an anchor point to a point.
 */
public final class LineSegment {
    public final float x;
    public final float y;

    public LineSegment(PointF anchor, PointF pt) {
        x = pt.x - anchor.x;
        y = pt.y - anchor.y;
    }
}
