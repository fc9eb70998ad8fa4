package app.filter.ui;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The box of a text line: its rectangle, its drawing origin and its left/top offsets.
 */
public final class Bounds {
    public final RectF rect;
    public final PointF origin;
    public float left;
    public float top;

    public Bounds() {
        rect = new RectF();
        origin = new PointF();
    }

    public Bounds(Bounds other) {
        rect = new RectF(other.rect);
        origin = new PointF(other.origin.x, other.origin.y);
        left = other.left;
        top = other.top;
    }
}
