/*
 * Builds a wide band centred on the origin, with each short end cut inward in a V. onPrepare sizes
 * it from baseSize (width 0.45, height getMinSize), onReset rebuilds the path from that size, and
 * onRelease refills the handle list.
 */
package app.icons2;

import android.graphics.Path;
import android.graphics.PointF;

import app.filter.ui.ContainerSize;

/**
 * A caption ribbon: a wide band whose two ends are notched, filled and stroked.
 */
public final class CaptionShape extends HandleShape {
    public CaptionShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
    }

    @Override
    public void onPrepare() {
        size.width = baseSize * 0.45f;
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
        return 0.1f;
    }

    @Override
    public void onReset() {
        float rx = size.width * 0.5f;
        float ry = size.height * 0.5f;
        // The notch goes in by 0.6 of the half height. With baseSize 200 the band is 90 by 20, so
        // rx 45, ry 10, notch 6, and the right end's inner point sits at (39, 0).
        float notch = ry * 0.6f;
        Path path = getPath();
        // Cleared first so that a rebuild after a size change does not append to the old outline.
        path.reset();
        path.moveTo(-rx, -ry);
        path.lineTo(rx, -ry);
        path.lineTo(rx - notch, 0f);
        path.lineTo(rx, ry);
        path.lineTo(-rx, ry);
        path.lineTo(-rx + notch, 0f);
        path.close();
    }
}
