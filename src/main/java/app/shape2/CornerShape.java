package app.shape2;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;
import app.icons2.HandleShape;

/**
 * Four corner marks of a frame, stroked: each an L whose arms are a quarter of the shorter side.
 */
public final class CornerShape extends HandleShape {
    public CornerShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
        drawMode = 1;
    }

    @Override
    public void initModes() {
        modes.clear();
        modes.add(1);
    }

    @Override
    public void onPrepare() {
        size.width = baseSize * 0.3f;
        size.height = baseSize * getMinSize();
    }

    @Override
    public void onRelease() {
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
        float arm = Math.min(size.width, size.height) * 0.25f;
        Path path = getPath();
        path.reset();
        for (int corner = 0; corner < 4; corner++) {
            float sx = corner == 0 || corner == 3 ? -1f : 1f;
            float sy = corner < 2 ? -1f : 1f;
            path.moveTo(sx * rx, sy * (ry - arm));
            path.lineTo(sx * rx, sy * ry);
            path.lineTo(sx * (rx - arm), sy * ry);
        }
    }
}
