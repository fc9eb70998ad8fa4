/*
 * Builds a shape of two parallel broken lines, a head drawn at the stroke width and a tail at 1.5
 * times it, each made of a left piece leftWidth long from the left edge and a right piece
 * rightWidth long ending at the right edge. onReset writes the head into fillPath and the tail
 * into the tail path, centred on the origin, and drawOutline strokes both; width-level and
 * line-spacing changes rerun onReset.
 */
package app.shape;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;
import app.sticker.StrokeStyle;
import app.filter.ui.ContainerSize;
import app.paint.PaintState;
import app.crop.PoolFactory;
import app.util.AppUtils;

public final class SplitLineShape extends TripleHandleShape {
    public final LazyValue tailPath;

    public SplitLineShape(ContainerSize containerSize, float textSize, float paintSize, PointF center) {
        super(containerSize, textSize, paintSize, center);
        PoolFactory poolFactory = new PoolFactory(13);
        this.tailPath = new LazyValue(poolFactory);
        // Run here, after tailPath is assigned, since onReset draws into getTailPath().
        onReset();
    }

    public final Path getTailPath() {
        return (Path) this.tailPath.a();
    }

    @Override
    public final void onPrepare() {
        super.onPrepare();
        // The spacing style scales with baseSize; e.g. baseSize 100 gives base 0.28 and step
        // 0.028.
        float baseSize = this.baseSize * 0.14f;
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.base = 0.02f * baseSize;
        strokeStyle.step = 0.002f * baseSize;
        strokeStyle.setLevel(5);
        this.lineSpacing = strokeStyle;
    }

    @Override
    public final void onReset() {
        float baseWidth = getLineMetrics().width;
        float strokeWidth = ((StrokeStyle) this.paintState.style).width;
        float tailWidth = 1.5f * strokeWidth;
        // The outer edges of both strokes land at plus and minus halfGap, leaving exactly
        // baseWidth between them; e.g. baseWidth 10 and stroke 4 give tail 6, halfGap 10, headY -8
        // and tailY 7, so the head covers -10 to -6 and the tail 4 to 10.
        float halfGap = (baseWidth + strokeWidth + tailWidth) * 0.5f;
        float originY = 0;
        float headY = (strokeWidth * 0.5f) + (originY - halfGap);
        float tailY = originY + halfGap - (tailWidth * 0.5f);
        float halfWidth = this.outerSize.width * 0.5f;
        float left = (-1) * halfWidth;
        float right = halfWidth * 1.0f;
        Path path = this.fillPath;
        if (path == null) {
            path = new Path();
        }
        this.fillPath = path;
        Intrinsics.checkNotNull(path);
        path.reset();
        Path headStart = this.fillPath;
        Intrinsics.checkNotNull(headStart);
        // Two moveTo calls split each line into separate pieces with an open gap between them.
        headStart.moveTo(left, headY);
        Path headLeft = this.fillPath;
        Intrinsics.checkNotNull(headLeft);
        headLeft.lineTo(this.leftWidth + left, headY);
        Path headRightStart = this.fillPath;
        Intrinsics.checkNotNull(headRightStart);
        headRightStart.moveTo(right - this.rightWidth, headY);
        Path headRight = this.fillPath;
        Intrinsics.checkNotNull(headRight);
        headRight.lineTo(right, headY);
        getTailPath().reset();
        getTailPath().moveTo(left, tailY);
        getTailPath().lineTo(left + this.leftWidth, tailY);
        getTailPath().moveTo(right - this.rightWidth, tailY);
        getTailPath().lineTo(right, tailY);
    }

    @Override
    public final void drawOutline(Canvas canvas, boolean copyPaint) {
        Paint paint = this.paint;
        // With copyPaint the colour, cap and widths go onto a copy, leaving this.paint as it was.
        if (copyPaint) {
            paint = new Paint(paint);
        }
        PaintState paintState = this.paintState;
        int color = paintState.color;
        float strokeWidth = ((StrokeStyle) paintState.style).width;
        float tailWidth = 1.5f * strokeWidth;
        paint.setColor(color);
        Paint.Cap cap = this.flag ? Paint.Cap.ROUND : Paint.Cap.BUTT;
        paint.setStrokeCap(cap);
        paint.setStrokeWidth(strokeWidth);
        Path path = this.fillPath;
        Intrinsics.checkNotNull(path);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(tailWidth);
        canvas.drawPath(getTailPath(), paint);
    }

    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        PointF local = toLocal(point);
        float zoom = getScale();
        float halfWidth = this.outerSize.width * 0.5f;
        float left = (-1) * halfWidth;
        float right = 1.0f * halfWidth;
        // Both pieces are tested as segments at y 0 in local space, scaled by zoom; a hit on
        // either counts.
        if (AppUtils.isLineNearPoint(left * zoom, 0.0f, (left + this.leftWidth) * zoom, 0.0f, local.x, local.y, tolerance)) {
            return true;
        }
        return AppUtils.isLineNearPoint((right - this.rightWidth) * zoom, 0.0f, right * zoom, 0.0f, local.x, local.y, tolerance);
    }

    @Override
    public final void setLineSpacing(int selection) {
        super.setLineSpacing(selection);
        // onReset reads getLineMetrics and the stroke style, so the paths are rebuilt after the
        // base class applies the change.
        onReset();
    }

    @Override
    public final void setWidthLevel(int state) {
        super.setWidthLevel(state);
        onReset();
    }
}
