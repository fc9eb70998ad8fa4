/*
 * Draws the same filled horizontal pill, a bar with round ends, but mode picks its vertical place.
 * The constructor sets mode to 0 after the field initializer's 1, so a new instance starts at the
 * top. Only onBoundsChange reads mode and rebuilds the path, so a changed mode shows only after
 * the next bounds change.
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

public final class ModeArcDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0 = top, 2 = bottom, anything else = vertically centred
    public int mode = 1;

    public ModeArcDrawable() {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        PaintUtils.applyColor(paint, 0xFF00C8FFL);
        this.mode = 0;
    }
    public final LazyValue pathHolder = new LazyValue(new ShapeFactory(8));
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
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        final float size = 1.0f * rect.width();
        final float size2 = 1.0f * rect.height();
        final float arcWidth = size * 0.6f;
        final float arcRadius = arcWidth * 0.07f;
        final float arcDiameter = arcRadius * 2.0f;
        final float left = (size - arcWidth) * 0.5f;
        final float arcHeight = size2 - arcDiameter;

        float top;
        // Java matches cases by value, so a default placed before case 2 does not catch 2. For 100
        // by 50 bounds the bar is 8.4 thick: mode 0 gives top 0, mode 2 gives top 41.6 so the
        // bottom touches 50, and any other value gives top 20.8.
        switch (this.mode) {
            case 0: {
                top = 0.0f;
                break;
            }
            default: {
                top = (arcHeight) * 0.5f;
                break;
            }
            case 2: {
                top = size2 - arcDiameter;
                break;
            }
        }

        final float bottom = top + arcDiameter;
        getPath().reset();
        getPath().moveTo(left + arcRadius, top);
        // The path is the left cap from the top down through its left point, then the bottom edge,
        // then the right cap back up, then close along the top.
        getPath().arcTo(new RectF(left, top, left + arcDiameter, bottom), 270.0f, -180.0f);
        getPath().lineTo(left + arcWidth - arcRadius, bottom);
        getPath().arcTo(new RectF(left + arcWidth - arcDiameter, top, left + arcWidth, bottom), 90.0f, -180.0f);
        getPath().close();
    }
}
