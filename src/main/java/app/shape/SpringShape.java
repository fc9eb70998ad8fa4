/*
 * Defines a spring shape: a polyline from CurveFactory.createSpringPoints, two horizontal end bars
 * at equal distances above and below it, and a rectangular tip area enclosing both. The
 * constructor runs onRelease and onPrepare, sets the paint and fill colour fields, and builds the
 * paths, so a new instance can be drawn at once. buildPath, onHandleMoved and onHandleReleased
 * keep the bar and tip paths in step with size, sharing getBarOffset as the distance. drawBody
 * strokes the spring and the bars, and containsPoint tests hits in drawMode 0 or 2.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.sticker.StrokeStyle;
import app.util.AppUtils;
import app.geometry.CurveFactory;
import app.lazy.LazyValue;
import app.paint.PaintState;
import app.paint.ColorAlpha;

public final class SpringShape extends SingleHandleShape {

    // Lazily created path holding the two bars drawn at both ends of the spring.
    public final LazyValue pathCache;

    public SpringShape(ContainerSize containerSize, float width, float height, PointF center) {
        super(containerSize, width, height, center);
        // buildBarPath calls getBarPath several times and depends on this holder returning the
        // same Path each time.
        this.pathCache = new LazyValue(new PathFactory(6));
        onRelease();
        // onPrepare must run before buildPath, which reads the size and shift it sets.
        onPrepare();
        this.mode = 0;
        // The long literals exceed Integer.MAX_VALUE, so the int cast wraps them into the signed
        // range of a colour int.
        this.paintState.color = (int) 4278190080L;
        ColorAlpha colorAlpha = this.fillStyle;
        colorAlpha.color = (int) 4294967295L;
        colorAlpha.alpha = 80;
        buildPath();
    }

    @Override
    public final void onPrepare() {
        // With unit 100, step is 10: body 40 by 10, handle 20 by 10, minimum shift 10, and a
        // StrokeStyle with base 0.2 and step 0.02 stored as lineSpacing.
        float step = 0.1f * this.unit;
        Size2 size = this.size;
        size.width = 4 * step;
        size.height = step;
        Size2 handleSize = this.handleSize;
        handleSize.width = 2 * step;
        handleSize.height = step;
        this.shift = 0.0f;
        this.minShift = step;
        StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.base = 0.02f * step;
        strokeStyle.step = step * 0.002f;
        strokeStyle.setLevel(20);
        this.lineSpacing = strokeStyle;
    }

    @Override
    public final void onRelease() {
        ArrayList<Integer> handleIds = this.handleIds;
        handleIds.clear();
        handleIds.add(1);
        handleIds.add(2);
        handleIds.add(3);
        handleIds.add(4);
        handleIds.add(7);
        handleIds.add(0);
    }

    @Override
    public final float getMinSize() {
        return 0.1f;
    }

    @Override
    public final void buildPath() {
        ArrayList<PointF> points = CurveFactory.createSpringPoints(this.size, this.shift, this.closed);
        Path path = this.shapePath;
        if (path == null) {
            path = new Path();
        }
        this.shapePath = path;
        path.reset();
        int count = points.size();
        for (int index = 0; index < count; index++) {
            PointF point = points.get(index);
            if (index == 0) {
                this.shapePath.moveTo(point.x, point.y);
            } else {
                this.shapePath.lineTo(point.x, point.y);
            }
        }
        // Bars and tip rectangle depend on size and stroke width, so they are rebuilt together
        // with the outline.
        buildBarPath();
        buildTipPath();
    }

    @Override
    public final void drawBody(Canvas canvas, boolean copyPaint) {
        Paint paint = this.paint;
        // With copyPaint the shared Paint is left untouched; without it, the shared Paint keeps
        // the colour, cap and the 1.6 times width set last.
        if (copyPaint) {
            paint = new Paint(paint);
        }
        PaintState paintState = this.paintState;
        paint.setColor(paintState.color);
        paint.setStrokeCap(this.flag ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStrokeWidth(((StrokeStyle) paintState.style).width);
        Path path = this.shapePath;
        canvas.drawPath(path, paint);
        // Bars use 1.6 times the spring stroke width, the same factor buildTipPath and
        // containsPoint use for their height.
        paint.setStrokeWidth(((StrokeStyle) paintState.style).width * 1.6f);
        canvas.drawPath(getBarPath(), paint);
    }

    @Override
    public final void initModes() {
        ArrayList<Integer> lockedIds = this.modes;
        lockedIds.clear();
        lockedIds.add(0);
        lockedIds.add(2);
    }

    @Override
    public final boolean hasCustomDraw() {
        return true;
    }

    @Override
    public final boolean isCroppable() {
        return false;
    }

    @Override
    public final void onHandleMoved(int handle) {
        super.onHandleMoved(handle);
        // Rebuilding here as well as on release keeps bars and tip rectangle tracking size while a
        // handle moves.
        buildBarPath();
        buildTipPath();
    }

    @Override
    public final void onHandleReleased(int handle) {
        super.onHandleReleased(handle);
        buildBarPath();
        buildTipPath();
    }

    // Vertical distance from the center line to each end bar.
    public final float getBarOffset() {
        // Half the body height plus getLineMetrics().width plus half of 2.6 times the stroke
        // width; with height 10, metrics width 2 and stroke 4 it is 5 + 2 + 5.2 = 12.2.
        float offset = (this.size.height * 0.5f) + getLineMetrics().width;
        return (((StrokeStyle) this.paintState.style).width * 2.6f * 0.5f) + offset;
    }

    public final Path getBarPath() {
        return (Path) this.pathCache.getValue();
    }

    public final void buildTipPath() {
        float length = this.size.width;
        Size2 handleSize = this.handleSize;
        float halfWidth = ((handleSize.height * 0.2f) + length) * 0.5f;
        float barOffset = getBarOffset();
        float barStroke = ((StrokeStyle) this.paintState.style).width * 1.6f;
        // Half the bar stroke and a tenth of the handle height are added to the bar offset so the
        // rectangle covers the bars; with handle height 10, stroke 4 and offset 12.2 it is (2 +
        // 6.4) / 2 + 12.2 = 16.4.
        float halfHeight = ((handleSize.height * 0.2f) + barStroke) * 0.5f + barOffset;
        Path path = this.tipPath;
        if (path == null) {
            path = new Path();
        }
        this.tipPath = path;
        path.reset();
        float left = -halfWidth;
        float top = -halfHeight;
        this.tipPath.moveTo(left, top);
        this.tipPath.lineTo(halfWidth, top);
        this.tipPath.lineTo(halfWidth, halfHeight);
        this.tipPath.lineTo(left, halfHeight);
        this.tipPath.close();
    }

    public final void buildBarPath() {
        float halfLength = this.size.width * 0.5f;
        float offset = getBarOffset();
        float left = -halfLength;
        float center = 0;
        float right = halfLength + center;
        float top = -offset;
        float bottom = center + offset;
        // The second moveTo starts a separate subpath, so no segment joins the top bar to the
        // bottom one.
        getBarPath().reset();
        getBarPath().moveTo(left, top);
        getBarPath().lineTo(right, top);
        getBarPath().moveTo(left, bottom);
        getBarPath().lineTo(right, bottom);
    }

    @Override
    public final boolean keepsAspectRatio() {
        return false;
    }

    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        PointF local = toLocal(point);
        float scale = getScale();
        int mode = this.drawMode;
        Size2 size = this.size;
        // drawMode 2 tests the scaled tip rectangle, 0 tests the spring itself, and other modes
        // never hit.
        if (mode != 0) {
            if (mode == 2) {
                float length = size.width;
                Size2 handleSize = this.handleSize;
                float halfWidth = ((handleSize.height * 0.2f) + length) * 0.5f * scale;
                float barOffset = getBarOffset() * scale;
                float barStroke = ((StrokeStyle) this.paintState.style).width * 1.6f;
                float halfHeight = (((handleSize.height * 0.2f) + barStroke) * 0.5f * scale) + barOffset;
                return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(local.x, local.y);
            }
        } else {
            Size2 scaledSize = new Size2(size.width * scale, size.height * scale);
            ArrayList<PointF> points = CurveFactory.createSpringPoints(scaledSize, this.shift * scale, this.closed);
            // This branch reads points 0 to 3, so the factory must return at least four points.
            PointF first = points.get(0);
            PointF third = points.get(2);
            float insetX = (third.x - first.x) * 0.1f;
            float startY = first.y;
            float maxY = third.y;
            // Min and max are taken because the two y values can come in either order, and
            // RectF.contains is false for an inverted rectangle.
            float minY = startY < maxY ? startY : maxY;
            if (startY > maxY) {
                maxY = startY;
            }
            // The rectangle is shrunk by 10 percent top and bottom and on its right side; with
            // first at (-20, 0) and third at (-10, 5) it spans x -20 to -9 and y 0.5 to 4.5.
            float insetY = (maxY - minY) * 0.1f;
            RectF rect = new RectF(first.x, minY + insetY, third.x - insetX, maxY - insetY);
            if (!rect.contains(local.x, local.y)) {
                PointF second = points.get(1);
                PointF fourth = points.get(3);
                float insetX2 = (fourth.x - second.x) * 0.1f;
                float startY2 = second.y;
                float maxY2 = fourth.y;
                float minY2 = startY2 < maxY2 ? startY2 : maxY2;
                if (startY2 > maxY2) {
                    maxY2 = startY2;
                }
                float insetY2 = (maxY2 - minY2) * 0.1f;
                // The second rectangle, from point 1 to point 3, is inset on its left side instead
                // of its right.
                RectF rect2 = new RectF(second.x + insetX2, minY2 + insetY2, fourth.x, maxY2 - insetY2);
                if (!rect2.contains(local.x, local.y)) {
                    // A miss in both rectangles falls back to the polygon test with the caller's
                    // tolerance.
                    if (!AppUtils.isPointInPolygon(points, local, tolerance, false)) {
                        // Fall back to the two end bars.
                        float halfLength = scaledSize.width * 0.5f;
                        float offset = getBarOffset() * scale;
                        float left = -halfLength;
                        float center = 0;
                        float right = center + halfLength;
                        float top = -offset;
                        float bottom = center + offset;
                        // The point still counts as a hit if it lies within tolerance of either
                        // end bar.
                        if (!AppUtils.isLineNearPoint(left, top, right, top, local.x, local.y, tolerance)
                                && !AppUtils.isLineNearPoint(left, bottom, right, bottom, local.x, local.y, tolerance)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
