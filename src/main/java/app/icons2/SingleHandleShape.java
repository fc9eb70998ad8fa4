/*
 * A handle shape with only mode 2 that always reports single and never fixed, leaving everything
 * else to the base class.
 */
package app.icons2;

import android.graphics.PointF;

import app.filter.ui.ContainerSize;

public final class SingleHandleShape extends BaseHandleShape {


    @Override
    public final void initModes() {
        modes.clear();
        modes.add(2);
    }

    @Override
    public final boolean isSingle() {
        return true;
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    public SingleHandleShape(ContainerSize containerSize, float i, float j, PointF centerPt, int type) {
        super(containerSize, i, j, centerPt, type);
    }
}
