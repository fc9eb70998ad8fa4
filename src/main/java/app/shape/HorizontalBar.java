/*
 * Describes an open bar made of two horizontal segments on the local x axis, one at each end of a
 * span size.width long centred on the origin. buildPath() writes the segments into shapePath, and
 * containsPoint() hit-tests the same segments in scaled units.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;
import app.util.AppUtils;

public final class HorizontalBar extends TripleHandleShape {
    @Override
    public final boolean isClosedShape() {
        return false;
    }

    // A hit is a point near either of the two end segments of the bar.
    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        // Converts the point to the shape's local frame. The path is in unscaled units, so segment
        // ends are multiplied by getScale() before testing.
        PointF local = toLocal(point);
        float scale = getScale();
        // With width 100, leftWidth 20 and rightWidth 30, the segments run from -50 to -30 and
        // from 20 to 50. A point in the gap counts only if it is within tolerance of a segment.
        float half = size.width * 0.5f;
        float left = (-1.0f) * half;
        if (AppUtils.isNearSegment(left * scale, 0.0f, (left + this.leftWidth) * scale, 0.0f, local.x, local.y, tolerance)) {
            return true;
        }
        return AppUtils.isNearSegment((half - this.rightWidth) * scale, 0.0f, half * scale, 0.0f, local.x, local.y, tolerance);
    }

    @Override
    public final void buildPath() {
        float half = size.width * 0.5f;
        float left = (-1.0f) * half;
        float right = 1.0f * half;
        Path path = shapePath;
        // Reuses the existing Path when there is one, allocating only on the first build, and
        // resets it so old segments do not accumulate.
        if (path == null) {
            path = new Path();
        }
        shapePath = path;
        path.reset();
        Path path2 = shapePath;
        path2.moveTo(left, 0.0f);
        Path path3 = shapePath;
        path3.lineTo(left + this.leftWidth, 0.0f);
        Path path4 = shapePath;
        path4.moveTo(right - this.rightWidth, 0.0f);
        Path path5 = shapePath;
        path5.lineTo(right, 0.0f);
    }

    public HorizontalBar(ContainerSize containerSize, float scale, float rotation, PointF center) {
        super(containerSize, scale, rotation, center);
    }
}
