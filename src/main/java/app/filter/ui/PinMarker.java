/*
 * Draws point markers on a Canvas: a red dot with a white center, a dashed red rectangle, and a
 * pin icon with an optional shadow. The constructor sizes everything from the shorter side of the
 * screen. Each pin icon's bounds are a square of side 2*offset. The pin draw methods translate the
 * canvas back by offset, so the given point lands at the icon's center, and they save and restore
 * the canvas around the drawing.
 */
package app.filter.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import app.icons2.PathIcon;
import app.icons3.SolidColorIcon;
import app.shape.PatternLayer;
import kotlin.jvm.internal.Intrinsics;
import app.paint.PaintUtils;
import com.fenleza.pinstaphoto.R;

public final class PinMarker {

    public final float radius;
    public final float innerRadius;
    public final PathIcon pinBody;
    /**
     * Half the side of the pin icon; pins are drawn at the point minus offset, so the point sits
     * at the icon center.
     */
    public final int offset;
    public final PatternLayer pinShadow;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinMarker(Resources res) {
        Drawable pinShape = new PatternLayer(15, (short) 0);
        pinBody = new PathIcon(21, (byte) 0);
        pinShadow = new PatternLayer(14, (short) 0);

        DisplayMetrics dm = res.getDisplayMetrics();
        int smallSize = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        // Example: a 1080x2340 screen has a shorter side of 1080, which gives an offset of
        // round(54.0) = 54 and a 108-pixel pin square.
        offset = Math.round(0.05f * smallSize);

        dm = res.getDisplayMetrics();
        smallSize = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        // On that 1080-pixel side the dot radius is 19.44 and the white center radius is 9.72.
        radius = 0.018f * smallSize;
        innerRadius = radius * 0.5f;

        dm = res.getDisplayMetrics();
        smallSize = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        Math.round(0.02f * smallSize);

        Drawable ovalShape = new SolidColorIcon(Color.WHITE);

        dm = res.getDisplayMetrics();
        smallSize = dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels;
        smallSize = Math.round(0.05f * smallSize);

        float unitLength = res.getDimension(R.dimen.pin_marker_unit);
        strokePaint.setStyle(Paint.Style.STROKE);
        {
            // Dashes are 5 units long with 3-unit gaps. A unit is the pin_marker_unit dimension,
            // which is also used as the stroke width.
            float[] intervals = {5.0f * unitLength, 3.0f * unitLength};
            strokePaint.setPathEffect(new DashPathEffect(intervals, 0));
        }
        strokePaint.setStrokeWidth(unitLength);

        fillPaint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(fillPaint, 0xffff0000L);

        int size = offset * 2;
        pinShape.setBounds(0, 0, size, size);
        pinBody.setBounds(0, 0, size, size);
        pinBody.scale = 0.9f;
        pinShadow.setBounds(0, 0, size, size);
        ovalShape.setBounds(0, 0, smallSize, smallSize);
    }

    public final void drawBounds(Canvas canvas, RectF bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // The color is set on every call, so a color that other code leaves on strokePaint does
        // not carry over.
        strokePaint.setColor(0xffff0000);
        canvas.drawRect(bounds, strokePaint);
    }

    public final void drawDot(Canvas canvas, float x, float y) {
        // The red outer disc is drawn first and the white inner disc on top of it, which leaves a
        // red ring; fillPaint is left white after this call.
        PaintUtils.applyColor(fillPaint, 0xffff0000L);
        canvas.drawCircle(x, y, radius, fillPaint);
        PaintUtils.applyColor(fillPaint, 0xffffffffL);
        canvas.drawCircle(x, y, innerRadius, fillPaint);
    }

    public final void drawDotAt(Canvas canvas, PointF pt) {
        Intrinsics.checkNotNullParameter(pt, "pt");
        drawDot(canvas, pt.x, pt.y);
    }

    public final void drawPin(Canvas canvas, PointF point) {
        float x = point.x;
        float y = point.y;
        canvas.save();
        canvas.translate(x - offset, y - offset);
        pinBody.draw(canvas);
        canvas.restore();
    }

    public final void drawPinWithShadow(Canvas canvas, float x, float y, float shadowOffset) {
        canvas.save();
        canvas.translate(x - offset, y - offset);
        pinBody.draw(canvas);
        // The shadow is drawn after the pin and shifted down by shadowOffset, so it paints over
        // the pin wherever the two overlap.
        canvas.translate(0, shadowOffset);
        pinShadow.draw(canvas);
        canvas.restore();
    }

    public final void drawShadow(Canvas canvas, PointF point) {
        float x = point.x;
        float y = point.y;
        canvas.save();
        canvas.translate(x - offset, y - offset);
        pinShadow.draw(canvas);
        canvas.restore();
    }
}
