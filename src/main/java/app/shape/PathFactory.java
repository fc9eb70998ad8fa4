/*
 * Creates a fresh geometry object on each invoke() as a Kotlin Function0 supplier, with the type
 * chosen by the kind given to the constructor. PathIcon's no-argument constructor uses it for its
 * lazily built paths.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public final class PathFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        // Kinds 3, 4, 5, 18, 27 and 28 give a RectF, the rest of 0 to 28 give a Path, and any
        // other value, negatives included, gives a PointF. Callers that cast the result must pick
        // a matching kind; for example, 20, 21 and 22 yield Paths.
        switch (this.kind) {
            case 0:
                return new Path();
            case 1:
                return new Path();
            case 2:
                return new Path();
            case 3:
                return new RectF();
            case 4:
                return new RectF();
            case 5:
                return new RectF();
            case 6:
                return new Path();
            case 7:
                return new Path();
            case 8:
                return new Path();
            case 9:
                return new Path();
            case 10:
                return new Path();
            case 11:
                return new Path();
            case 12:
                return new Path();
            case 13:
                return new Path();
            case 14:
                return new Path();
            case 15:
                return new Path();
            case 16:
                return new Path();
            case 17:
                return new Path();
            case 18:
                return new RectF();
            case 19:
                return new Path();
            case 20:
                return new Path();
            case 21:
                return new Path();
            case 22:
                return new Path();
            case 23:
                return new Path();
            case 24:
                return new Path();
            case 25:
                return new Path();
            case 26:
                return new Path();
            case 27:
                return new RectF();
            case 28:
                return new RectF();
            default:
                return new PointF();
        }
    }

    /**
     * kind is final, so every invoke() on one instance returns the same type.
     */
    public PathFactory(int kind) {
        this.kind = kind;
    }
}
