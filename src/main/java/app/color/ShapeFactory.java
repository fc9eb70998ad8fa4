/*
 * Function0 that returns a new object on each call, chosen by id, and is handed to LazyValue
 * holders; SwatchAdapter passes id 1. Ids 0, 3 to 7, 18, 19, 22 and 23 give an empty RectF and 2
 * an empty Rect. Ids 8 to 17, 20, 21 and 24 give an empty Path, 25 an ArcDrawable, and 26 upward a
 * PointF. Id 1 gives a CheckerboardDrawable.
 */
package app.color;

import kotlin.jvm.functions.Function0;

import android.graphics.PointF;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.color.widget.HueSeekBarV0Kt;
import com.fenleza.color.widget.SvColorMapKt;

import app.icons3.ArcDrawable;
import app.icons3.BaseIcon;
import app.icons3.CheckerboardDrawable;

public final class ShapeFactory implements Function0 {
    public final int id;

    public ShapeFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch(this.id) {
            case 0:
                int marker = HueSeekBarV0Kt.initMarker;
                return new RectF();
            case 1:
                BaseIcon icon = new CheckerboardDrawable();
                // The checkerboard is scaled to 0.9, the only object here that gets a setting
                // beyond its constructor.
                icon.scale = 0.9F;
                return icon;
            case 2:
                marker = SvColorMapKt.initMarker;
                return new Rect();
            case 3:
                marker = SvColorMapKt.initMarker;
                return new RectF();
            case 4:
                return new RectF();
            case 5:
                return new RectF();
            case 6:
                return new RectF();
            case 7:
                return new RectF();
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
                return new RectF();
            case 20:
                return new Path();
            case 21:
                return new Path();
            case 22:
                return new RectF();
            case 23:
                return new RectF();
            case 24:
                return new Path();
            case 25:
                return new ArcDrawable();
            case 26:
                return new PointF();
            case 27:
                return new PointF();
            case 28:
                return new PointF();
            // Negative ids and ids above 28 also get a PointF.
            default:
                return new PointF();
        }
    }
}
