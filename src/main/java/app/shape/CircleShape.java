/*
 * Models a circle centred on its local origin: onPrepare sizes square outer and inner boxes from
 * baseSize, onReset traces the fill circle from the outer width, and rebuildHandlePath traces a
 * wider handle circle that also grows with the stroke width. containsPoint hits a ring around the
 * edge in drawMode 0 or the handle disk in mode 2, the two modes initModes lists.
 */
package app.shape;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.sticker.StrokeStyle;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;

public final class CircleShape extends HandledShape {
    @Override
    public final void onPrepare() {
        // Both boxes become squares one fifth of baseSize on a side; e.g. baseSize 100 gives 20 by
        // 20 for each.
        float handleSize = this.baseSize * 0.2f;
        Size2 outer = this.outerSize;
        outer.width = handleSize;
        outer.height = handleSize;
        Size2 inner = this.innerSize;
        inner.width = handleSize;
        inner.height = handleSize;
    }

    @Override
    public final void onRelease() {
        // Kind 1 (bottom-right corner, a scale drag) comes before kind 0 (the body, a move drag),
        // so getHandleAt tests the corner first and drawHint paints it last, on top.
        ArrayList list = this.handles;
        list.clear();
        list.add(1);
        list.add(0);
    }

    @Override
    public final float getMinSize() {
        return 0.2f;
    }

    @Override
    public final void onReset() {
        float radius = this.outerSize.width * 0.5f;
        Path path = this.fillPath;
        if (path == null) {
            path = new Path();
        }
        this.fillPath = path;
        Intrinsics.checkNotNull(path);
        path.reset();
        Path circlePath = this.fillPath;
        Intrinsics.checkNotNull(circlePath);
        circlePath.addCircle(0.0f, 0.0f, radius, Path.Direction.CW);
        rebuildHandlePath();
    }

    @Override
    public final void initModes() {
        ArrayList list = this.modes;
        list.clear();
        list.add(0);
        list.add(2);
    }

    @Override
    public final void setWidthLevel(int state) {
        super.setWidthLevel(state);
        // Only the handle path is rebuilt, because its radius includes the stroke width and the
        // fill circle's radius does not.
        rebuildHandlePath();
    }

    public final void rebuildHandlePath() {
        Path path = this.handlePath;
        if (path == null) {
            path = new Path();
        }
        this.handlePath = path;
        path.reset();
        Path circlePath = this.handlePath;
        Intrinsics.checkNotNull(circlePath);
        // E.g. outer and inner width 20 with stroke width 4 give a radius of (2 + 4 + 20) / 2 =
        // 13.
        float strokeWidth = ((StrokeStyle) this.paintState.style).width + this.outerSize.width;
        circlePath.addCircle(0.0f, 0.0f, ((this.innerSize.width * 0.1f) + strokeWidth) * 0.5f, Path.Direction.CW);
    }

    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        boolean inside;
        PointF local = toLocal(point);
        float zoom = getScale();
        int mode = this.drawMode;
        Size2 outer = this.outerSize;
        if (mode == 0) {
            // Accepts an annulus from 0.8 to 1.2 times the scaled radius, compared on squared
            // distances; e.g. height 20 at zoom 1 gives radius 10, so points 8 to 12 from the
            // centre hit.
            float ringRadius = outer.height * 0.5f * zoom;
            float innerLimit = 0.8f * ringRadius;
            float x = local.x;
            float y = local.y;
            float distanceSq = (y * y) + (x * x);
            inside = false;
            if (distanceSq >= innerLimit * innerLimit) {
                ringRadius *= 1.2f;
                if (distanceSq <= ringRadius * ringRadius) {
                    inside = true;
                }
            }
        } else if (mode != 2) {
            inside = false;
        } else {
            float strokeWidth = ((StrokeStyle) this.paintState.style).width + outer.width;
            float radius = ((this.innerSize.width * 0.1f) + strokeWidth) * 0.5f * zoom;
            float x = local.x;
            float y = local.y;
            inside = (y * y) + (x * x) <= radius * radius;
        }
        return inside;
    }

    public CircleShape(ContainerSize containerSize, float textSize, float paintSize, PointF center) {
        super(containerSize, textSize, paintSize, center);
    }
}
