/*
 * Builds a fresh object whose type is chosen by the index given at construction. CropView wraps
 * indexes 0 to 4 in LazyValue holders for its source Rect, destination and clip RectFs, minimum
 * Size2 and drag-start PointF. The other indexes yield Rect, RectF, ContainerSize or Path objects.
 */
package app.crop;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import app.function.Supplier;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;

/**
 * Creates the lazily held objects, selected by type index
 */
public final class PoolFactory implements Supplier {
    /**
     * Fixed when the factory is built, so each factory always makes the same type.
     */
    public final int poolType;
    
    public PoolFactory(int type) {
        this.poolType = type;
    }
    
    @Override
    public final Object get() {
        // Any index outside 0 to 27, including negatives, falls to default and returns a Path.
        switch(this.poolType) {
            case 0: return new Rect(); // Rect
            case 1: return new RectF(); // RectF
            case 2: return new Size2();
            case 3: return new RectF();
            case 4: return new PointF();
            case 5: return new Rect();
            case 6: return new Rect();
            case 7: return new Rect();
            case 8: return new Rect();
            case 9: return new Rect();
            case 10: return new ContainerSize(0,0);
            case 11: return new RectF();
            case 12: return new RectF();
            case 13: return new Path();
            case 14: return new Path();
            case 15: return new Path();
            case 16: return new Path();
            case 17: return new Path();
            case 18: return new Path();
            case 19: return new Path();
            case 20: return new Path();
            case 21: return new Path();
            case 22: return new Path();
            case 23: return new Path();
            case 24: return new Path();
            case 25: return new Path();
            case 26: return new Path();
            case 27: return new Path();
            case 28: return new Path();
            default: return new Path();
        }
    }
}
