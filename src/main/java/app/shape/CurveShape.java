/*
 * Defines a curve shape whose outline points come from CurveFactory.createCurvePoints, using size,
 * shift and the closed flag. onPrepare derives all sizes from unit. buildPath turns the points
 * into shapePath and then rebuilds tipPath, a rectangle around the curve. containsPoint tests
 * either the curve polygon or that rectangle depending on drawMode, whose handled values 0 and 2
 * are the ones initModes lists.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.sticker.StrokeStyle;
import app.util.AppUtils;
import app.geometry.CurveFactory;

public final class CurveShape extends SingleHandleShape {
    public CurveShape(ContainerSize containerSize, float width, float height, PointF center) {
        super(containerSize, width, height, center);
    }

    @Override
    public final void onPrepare() {
        // Every dimension is a multiple of step; with unit 100, step is 10, giving a 40 by 10
        // body, a 20 by 10 handle and a minimum shift of 10.
        float step = 0.1f * this.unit;
        Size2 size = this.size;
        size.width = step * 4;
        size.height = step;
        Size2 handleSize = this.handleSize;
        handleSize.width = step * 2;
        handleSize.height = step;
        this.shift = 0.0f;
        this.minShift = step;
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
        // The path object is reused and reset, so points from an earlier size do not linger; an
        // empty point list leaves it empty.
        ArrayList<PointF> points = CurveFactory.createCurvePoints(this.size, this.shift, this.closed);
        Path path = this.shapePath;
        if (path == null) {
            path = new Path();
        }
        this.shapePath = path;
        path.reset();
        int count = points.size();
        for (int index = 0; index < count; index++) {
            PointF point = points.get(index);
            // The first point starts the outline and each later point joins it with a straight
            // segment.
            if (index == 0) {
                this.shapePath.moveTo(point.x, point.y);
            } else {
                this.shapePath.lineTo(point.x, point.y);
            }
        }
        // The tip rectangle depends on size and stroke width, so it is rebuilt whenever the
        // outline is.
        buildTipPath();
    }

    @Override
    public final void initModes() {
        ArrayList<Integer> lockedIds = this.modes;
        lockedIds.clear();
        lockedIds.add(0);
        lockedIds.add(2);
    }

    @Override
    public final boolean isCroppable() {
        return false;
    }

    @Override
    public final void onHandleReleased(int handle) {
        super.onHandleReleased(handle);
        // The tip rectangle is rebuilt after the base class has handled the release, so it uses
        // the size left by that call.
        buildTipPath();
    }

    public final void buildTipPath() {
        Size2 size = this.size;
        float length = size.width;
        float handleHeight = this.handleSize.height;
        // With width 40, handle height 10, body height 10 and stroke width 4, halfWidth is (2 +
        // 40) / 2 = 21 and halfHeight is (2 + 4 + 10) / 2 = 8; the cast needs paintState.style to
        // be a StrokeStyle.
        float halfWidth = ((handleHeight * 0.2f) + length) * 0.5f;
        float height = size.height;
        float halfHeight = ((handleHeight * 0.2f) + ((StrokeStyle) this.paintState.style).width + height) * 0.5f;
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
        // drawMode 0 tests the curve polygon, 2 tests the tip rectangle, and any other mode never
        // hits.
        if (mode != 0) {
            if (mode != 2) {
                return false;
            }
            float length = size.width;
            float handleHeight = this.handleSize.height;
            float halfWidth = ((handleHeight * 0.2f) + length) * 0.5f * scale;
            float height = size.height;
            float halfHeight = ((handleHeight * 0.2f) + ((StrokeStyle) this.paintState.style).width + height) * 0.5f * scale;
            // This is buildTipPath's rectangle with every term multiplied by the current scale.
            return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(local.x, local.y);
        }
        // Points are regenerated at scaled size and shift rather than read from shapePath, and
        // tolerance is passed through to the polygon test.
        return AppUtils.isPointInPolygon(CurveFactory.createCurvePoints(new Size2(size.width * scale, size.height * scale), this.shift * scale, this.closed), local, tolerance, false);
    }
}
