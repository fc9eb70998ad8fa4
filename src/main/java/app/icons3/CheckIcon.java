/*
 * Builds and fills a check mark scaled to iconSize. The Path comes from a LazyValue, so one
 * instance is reused. updateGeometry clears it and redraws it in place, and draw fills whatever it
 * last held with fillPaint.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;
import app.color.ShapeFactory;
import app.lazy.LazyValue;

public final class CheckIcon extends BaseIcon {
    public final LazyValue checkPathSource = new LazyValue(new ShapeFactory(24));

    public CheckIcon(int i) {
        super(i);
    }

    public final Path getCheckPath() {
        return (Path) checkPathSource.getValue();
    }

    @Override
    public final Style[] getStyles() {
        return new Style[]{Style.FILL};
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(getCheckPath(), fillPaint);
    }

    @Override
    public final void updateGeometry() {
        float size = iconSize;
        Path checkPath = getCheckPath();
        checkPath.reset();
        // Six points outline a thick tick. At size 100 they run (22.5,50), (42.5,70), (77.5,35),
        // then back along the inner edge via (72.5,30), (42.5,60) and (27.5,45).
        checkPath.moveTo(0.225f * size, size * 0.5f);
        checkPath.lineTo(size * 0.425f, size * 0.7f);
        checkPath.lineTo(0.775f * size, size * 0.35f);
        checkPath.lineTo(size * 0.725f, size * 0.3f);
        checkPath.lineTo(0.425f * size, size * 0.6f);
        checkPath.lineTo(0.275f * size, size * 0.45f);
        checkPath.close();
    }
}
