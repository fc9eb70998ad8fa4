/*
 * Draws a filled horizontal pill, a bar with semicircular ends, in one colour. The constructor
 * sets up the fill paint. onBoundsChange rebuilds the lazily created path from the new bounds.
 * draw only paints that stored path, so the shape follows the bounds only through onBoundsChange.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;
import app.lazy.LazyValue;
import app.paint.PaintUtils;

public final class ArcDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcDrawable() {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(paint, 0xFF00C8FFL);
    }
    public final LazyValue pathHolder = new LazyValue(new ShapeFactory(7));
    public final Path getPath() {
        return (Path) ((this.pathHolder).get());
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.drawPath(getPath(), paint);
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // The pill covers only part of the bounds, so the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        // Example for 100 by 50 bounds: bar width 60, end radius 4.2, thickness 8.4, left 20, top
        // 20.8, bottom 29.2, so the bar is centred both ways.
        final float size = 1.0f * rect.width();
        final float size2 = 1.0f * rect.height();
        final float arcWidth = size * 0.6f;
        final float arcRadius = arcWidth * 0.07f;
        final float arcDiameter = arcRadius * 2.0f;
        final float left = (size - arcWidth) * 0.5f;
        final float arcHeight = size2 - arcDiameter;
        final float top = arcHeight * 0.5f;
        final float bottom = top + arcDiameter;
        getPath().reset();
        getPath().moveTo(left + arcRadius, top);
        // Starting at the top (270 degrees) and sweeping -180 traces the left cap down through its
        // leftmost point to the bottom edge. The right cap then runs from 90 back up to the top,
        // and close draws the top edge back to the start.
        getPath().arcTo(new RectF(left, top, left + arcDiameter, bottom), 270.0f, -180.0f);
        getPath().lineTo(left + arcWidth - arcRadius, bottom);
        getPath().arcTo(new RectF(left + arcWidth - arcDiameter, top, left + arcWidth, bottom), 90.0f, -180.0f);
        getPath().close();
    }
}
