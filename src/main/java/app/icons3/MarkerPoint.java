package app.icons3;

import android.graphics.PointF;

/** A point that marks a place on an icon. */
public final class MarkerPoint extends PointF {
}
