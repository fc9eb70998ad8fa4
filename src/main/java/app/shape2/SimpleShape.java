/*
 * Defines a fixed-proportion shape on top of HandleShape. onPrepare sizes it from baseSize, and
 * onReset redraws its path centred on the origin from that size. onRelease and initModes set the
 * handle order and the modes 0 and 2.
 */
package app.shape2;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import brush.BrushFactory;
import app.icons2.HandleShape;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;

public final class SimpleShape extends HandleShape {
    public SimpleShape(ContainerSize containerSize, float f, float f2, PointF pointF) {
        super(containerSize, f, f2, pointF);
    }

    @Override // app.icons2.HandleShape
    public final void onPrepare() {
        // Width is 0.2 of baseSize and height is 0.85 of the width, so baseSize 100 gives 20 by
        // 17; getMinSize returns the same 0.2 factor.
        float f = baseSize * 0.2f;
        this.size.width = f;
        this.size.height = f * 0.85f;
    }

    @Override // app.icons2.HandleShape
    public final void onRelease() {
        this.pointList.clear();
        this.pointList.add(1);
        this.pointList.add(2);
        this.pointList.add(0);
    }

    @Override // app.icons2.HandleShape
    public final float getMinSize() {
        return 0.2f;
    }

    @Override // app.icons2.HandleShape
    public final void onReset() {
        getPath().reset();
        Path path = getPath();
        Size2 size2 = this.size;
        float f = size2.width;
        // Passing minus half the width and height as the origin centres the outline on (0, 0).
        BrushFactory.addSimpleOutline(f, (-f) / 2.0f, (-size2.height) / 2.0f, path);
    }

    @Override // app.icons2.HandleShape
    public final void initModes() {
        ArrayList<Integer> arrayList = this.modes;
        arrayList.clear();
        arrayList.add(0);
        arrayList.add(2);
    }
}
