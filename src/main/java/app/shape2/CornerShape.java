/*
 * Builds a path of four open L-shaped strokes centred on the origin, one at each corner of the
 * current size.
 */
package app.shape2;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;

/**
 * Four corner marks of a frame, stroked: each an L whose arms are a quarter of the shorter side.
 */
public final class CornerShape extends FrameShape {
    public CornerShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
    }

    @Override
    public void initModes() {
        // Only mode 1 is offered, while FrameShape also offers mode 2.
        modes.clear();
        modes.add(1);
    }

    @Override
    public void onReset() {
        float rx = size.width * 0.5f;
        float ry = size.height * 0.5f;
        float arm = Math.min(size.width, size.height) * 0.25f;
        Path path = getPath();
        path.reset();
        // The corners go top left, top right, bottom right, bottom left. Example: width 200 and
        // height 100 give rx 100, ry 50 and arm 25, so corner 0 runs from (-100, -25) to (-100,
        // -50) to (-75, -50).
        for (int corner = 0; corner < 4; corner++) {
            float sx = corner == 0 || corner == 3 ? -1f : 1f;
            float sy = corner < 2 ? -1f : 1f;
            path.moveTo(sx * rx, sy * (ry - arm));
            path.lineTo(sx * rx, sy * ry);
            path.lineTo(sx * (rx - arm), sy * ry);
        }
    }
}
