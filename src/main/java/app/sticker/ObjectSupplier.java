/*
 * Serves as the factory behind LazyValue holders, choosing by kind which empty graphics object get
 * returns: Path, PointF, Matrix, RectF or Size2. The kind is fixed at construction, so a holder's
 * type depends only on the number given to it; BaseItem uses 1 for its touch point and 2 for its
 * matrix, GroupItem 3 to 5 and LineShape 0.
 */
package app.sticker;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.filter.ui.Size2;
import app.function.Supplier;

/**
 * Creates the objects held by LazyValue. Each get call builds a new instance, so two holders
 * with the same kind never share an object.
 */
public final class ObjectSupplier implements Supplier {
    public final int kind;

    public ObjectSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The numbering is positional only: kinds 1 and 4 through 8 all give a PointF.
        switch (kind) {
            case 0: return new Path();
            case 1: return new PointF();
            case 2: return new Matrix();
            case 3: return new RectF();
            case 4: return new PointF();
            case 5: return new PointF();
            case 6: return new PointF();
            case 7: return new PointF();
            case 8: return new PointF();
            case 9: return new Size2();
            case 10: return new Path();
            case 11: return new Path();
            case 12: return new Path();
            case 13: return new Path();
            case 14: return new Path();
            case 15: return new Path();
            case 16: return new Path();
            case 17: return new Path();
            case 18: return new Path();
            case 19: return new Path();
            case 20: return new Path();
            case 21: return new RectF();
            case 22: return new RectF();
            case 23: return new RectF();
            case 24: return new Path();
            case 25: return new Path();
            case 26: return new Path();
            case 27: return new Path();
            case 28: return new Path();
            // Any kind not listed, negative ones included, gets a Path.
            default: return new Path();
        }
    }
}
