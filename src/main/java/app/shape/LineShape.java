/*
 * Defines a straight line shape drawn as one horizontal segment centred on the local origin.
 * onPrepare sizes it from unit, buildPath draws the segment across size.width, and containsPoint
 * tests the scaled segment against a distance tolerance.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.util.AppUtils;

public final class LineShape extends HandledShape {
    public LineShape(ContainerSize containerSize, float width, float height, PointF center) {
        super(containerSize, width, height, center);
    }

    @Override
    public final void onPrepare() {
        // With unit 100, step is 14 and thickness 4.9, so the body is 28 by 4.9 and the handle 14
        // by 4.9.
        float step = 0.14f * this.unit;
        float thickness = 0.35f * step;
        Size2 size = this.size;
        size.width = 2 * step;
        size.height = thickness;
        Size2 handleSize = this.handleSize;
        handleSize.width = step;
        handleSize.height = thickness;
    }

    @Override
    public final void onRelease() {
        ArrayList<Integer> handleIds = this.handleIds;
        handleIds.clear();
        handleIds.add(1);
        handleIds.add(2);
        handleIds.add(3);
        handleIds.add(0);
    }

    @Override
    public final float getMinSize() {
        return 0.14f;
    }

    @Override
    public final void buildPath() {
        // Only width shapes the path; height is never read here.
        float halfLength = this.size.width * 0.5f;
        float start = -1 * halfLength;
        Path path = this.shapePath;
        if (path == null) {
            path = new Path();
        }
        this.shapePath = path;
        path.reset();
        this.shapePath.moveTo(start, 0.0f);
        this.shapePath.lineTo(halfLength, 0.0f);
    }

    @Override
    public final boolean canFlipHorizontally() {
        return false;
    }

    @Override
    public final boolean keepsAspectRatio() {
        return false;
    }

    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        PointF local = toLocal(point);
        float length = this.size.width;
        // The half-length is multiplied by getScale so it is compared with the local point in the
        // same units.
        float halfLength = getScale() * length * 0.5f;
        return AppUtils.isLineNearPoint(-halfLength, 0.0f, halfLength, 0.0f, local.x, local.y, tolerance);
    }
}
