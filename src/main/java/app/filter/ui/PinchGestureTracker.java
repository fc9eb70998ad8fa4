/*
 * Measures a two-finger pinch from a MotionEvent. trackPinch stores the distance between the two
 * pointers in spanDistance and their midpoint in the midpoint PointF, and returns true. For any
 * other pointer count it returns false and changes neither value.
 */
package app.filter.ui;

import app.lazy.LazyValue;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class PinchGestureTracker {

    public final LazyValue midpoint = new LazyValue(() -> new PointF());

    public float spanDistance;

    public final boolean trackPinch(MotionEvent event) {
        try {
            if (event.getPointerCount() != 2) return false;

            PointF left = new PointF(event.getX(0), event.getY(0));
            PointF right = new PointF(event.getX(1), event.getY(1));

            float dx = right.x - left.x;
            float dy = right.y - left.y;
            this.spanDistance = (float) Math.sqrt(dx * dx + dy * dy);

            float midX = 0.5f * (left.x + right.x);
            float midY = 0.5f * (left.y + right.y);
            ((PointF) midpoint.a()).set(midX, midY);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
