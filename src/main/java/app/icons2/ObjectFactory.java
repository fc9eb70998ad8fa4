/*
 * A Function0 whose invoke builds a fresh object chosen by kind. Kinds 0 to 14 give a Path, 15 an
 * IntHolder at 0, 16 an EmptyState, 19 an ArrayList, 23 a Rect, 24 a zero ContainerSize, 27 a
 * Size2 and 28 a PointF. The other kinds up to 28 give a RectF, and any value outside 0 to 28
 * gives a Rect. Each call allocates anew, and callers must cast the Object to the type their kind
 * yields.
 */
package app.icons2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.color.widget.HueSeekBarV0Kt;

import java.util.ArrayList;

import app.gradient.EmptyState;
import app.gradient.IntHolder;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;

public final class ObjectFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Set once at construction; selects what invoke builds.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return new Path();
            case 1: return new Path();
            case 2: return new Path();
            case 3: return new Path();
            case 4: return new Path();
            case 5: return new Path();
            case 6: return new Path();
            case 7: return new Path();
            case 8: return new Path();
            case 9: return new Path();
            case 10: return new Path();
            case 11: return new Path();
            case 12: return new Path();
            case 13: return new Path();
            case 14: return new Path();
            case 15: {
                final IntHolder holder = new IntHolder();
                holder.value = 0;
                return holder;
            }
            case 16: return new EmptyState();
            case 17: return new RectF();
            case 18: return new RectF();
            case 19: return new ArrayList<>();
            case 20: return new RectF();
            case 21: return new RectF();
            case 22: return new RectF();
            case 23: return new Rect();
            case 24: return new ContainerSize(0, 0);
            case 25: return new RectF();
            case 26: return new RectF();
            case 27: return new Size2();
            case 28: return new PointF();
            // Reached for any kind outside 0 to 28, negatives included.
            default: {
                // reading the field makes sure HueSeekBarV0Kt is initialized
                final int ignored = HueSeekBarV0Kt.DEFAULT_VALUE;
                return new Rect();
            }
        }
    }

}
