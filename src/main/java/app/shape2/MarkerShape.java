/*
 * A yellow bar with rounded ends that is only filled. Kind sets its alpha. It has one draw mode
 * and five handles, and its path is rebuilt from its size.
 */
package app.shape2;

import android.graphics.PointF;
import android.graphics.RectF;

import app.filter.ui.ContainerSize;
import app.icons2.HandleShape;

/**
 * A highlighter stroke: a bar with rounded ends, filled only. Kind 1 is translucent so the photo
 * shows through; kind 0 is opaque.
 */
public final class MarkerShape extends HandleShape {
    public final int kind;

    public MarkerShape(ContainerSize containerSize, float i, float j, PointF centerPt, int kind) {
        super(containerSize, i, j, centerPt);
        this.kind = kind;
        drawMode = 0;
        fillStyle.color = 0xFFFFEB3B;
        // Alpha 128 is about half opacity.
        fillStyle.alpha = kind == 1 ? 128 : 255;
        // onReset runs here so the path exists before the first draw. It uses whatever size holds
        // at this point.
        onReset();
    }

    @Override
    public void initModes() {
        modes.clear();
        modes.add(0);
    }

    @Override
    public void onPrepare() {
        size.width = baseSize * 0.4f;
        // With baseSize 500, the bar starts 200 wide and 30 high.
        size.height = baseSize * getMinSize();
    }

    @Override
    public void onRelease() {
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        handles.add(0);
    }

    @Override
    public float getMinSize() {
        return 0.06f;
    }

    @Override
    public void onReset() {
        float rx = size.width * 0.5f;
        float ry = size.height * 0.5f;
        getPath().reset();
        // The corner radius equals half the height, so the short ends are full semicircles: a bar
        // 30 high has ends of radius 15.
        getPath().addRoundRect(new RectF(-rx, -ry, rx, ry), ry, ry, android.graphics.Path.Direction.CW);
    }
}
