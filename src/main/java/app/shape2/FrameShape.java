/*
 * A stroked rectangle centred on the origin. The class sets its starting size, its allowed modes
 * and its handle list, and rebuilds its path from the current size.
 */
package app.shape2;

import android.graphics.PointF;
import android.graphics.RectF;

import app.filter.ui.ContainerSize;
import app.icons2.HandleShape;

/**
 * A rectangular frame, stroked.
 */
public class FrameShape extends HandleShape {
    public FrameShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
        // This is set after the superclass constructor, so the frame starts in mode 1.
        drawMode = 1;
    }

    @Override
    public void initModes() {
        modes.clear();
        modes.add(1);
        modes.add(2);
    }

    @Override
    public void onPrepare() {
        // With baseSize 500, the frame starts 150 wide and 100 high, because getMinSize is 0.2.
        size.width = baseSize * 0.3f;
        size.height = baseSize * getMinSize();
    }

    @Override
    public void onRelease() {
        // The list is cleared first, so repeated calls never duplicate entries. Handle 0 goes
        // last.
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        handles.add(5);
        handles.add(6);
        handles.add(0);
    }

    @Override
    public float getMinSize() {
        return 0.2f;
    }

    @Override
    public void onReset() {
        float rx = size.width * 0.5f;
        float ry = size.height * 0.5f;
        getPath().reset();
        // The rectangle is centred on (0, 0): a width of 150 spans x from -75 to 75.
        getPath().addRect(new RectF(-rx, -ry, rx, ry), android.graphics.Path.Direction.CW);
    }
}
