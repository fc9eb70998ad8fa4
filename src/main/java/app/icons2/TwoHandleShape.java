/*
 * A handle shape offering modes 1 and 2, with everything else left to the base class.
 */
package app.icons2;

import android.graphics.PointF;

import app.filter.ui.ContainerSize;

public final class TwoHandleShape extends BaseHandleShape {


    @Override
    public final void initModes() {
        modes.clear();
        modes.add(1);
        modes.add(2);
    }

    public TwoHandleShape(ContainerSize containerSize, float i, float j, PointF centerPt, int type) {
        super(containerSize, i, j, centerPt, type);
    }
}
