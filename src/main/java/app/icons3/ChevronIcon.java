/*
 * Draws two triangles separated by a vertical bar, and can turn the whole glyph a quarter turn.
 * updatePath rebuilds both triangle paths, the bar's endpoints and both stroke widths from size,
 * and draw only reads them. updatePath must therefore run before the first draw, since linePoints
 * is null until then. The left triangle is only outlined and never changes shape; the right one is
 * filled and its shape depends on variant.
 */
package app.icons3;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

// ChevronIcon 类: 两个三角形和中间一条竖线组成的图标。
public final class ChevronIcon extends BaseIcon {
    /**
     * Each holder is built with a supplier that makes a new empty Path; the getters below cast
     * what the holder returns.
     */
    public final LazyValue primaryPathHolder = new LazyValue(() -> new Path());
    public final LazyValue secondaryPathHolder = new LazyValue(() -> new Path());

    public float[] linePoints; // Points for the vertical line
    public float strokeWidth; // 三角形描边宽度
    public float lineStrokeWidth; // 竖线描边宽度

    public final int variant; // 决定次三角形的朝向
    public final int rotationAngle; // variant 为 2 时旋转 90 度，否则为 0

    public ChevronIcon(int type) {
        super(-1);
        variant =type;
        // Only type 2 rotates, and it shares its right-triangle shape with every other non-zero
        // type.
        rotationAngle = (type == 2) ? 90 : 0;
    }

    public Path getPrimaryPath() {
        return (Path) primaryPathHolder.a();
    }

    public Path getSecondaryPath() {
        return (Path) secondaryPathHolder.a();
    }

    @Override
    public void configurePaint() {
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void updatePath() {
        // --- 主三角形路径 ---
        getPrimaryPath().reset();

        // Its right angle sits at the bottom right, at x 0.4, just left of the bar at 0.5.
        getPrimaryPath().moveTo(size * 0.4f, size * 0.2f);
        getPrimaryPath().lineTo(size * 0.4f, size * 0.8f);
        getPrimaryPath().lineTo(size * 0.12f, size * 0.8f);
        getPrimaryPath().close();

        getSecondaryPath().reset();
        // Variant 0 puts the right angle at the top left; any other variant puts it at the bottom
        // left, mirroring the left triangle across the bar.
        if (variant == 0) {
            getSecondaryPath().moveTo(size * 0.6f, size * 0.2f);
            getSecondaryPath().lineTo(size * 0.88f, size * 0.2f);
            getSecondaryPath().lineTo(size * 0.6f, size * 0.8f);
            getSecondaryPath().close();
        } else {
            getSecondaryPath().moveTo(size * 0.6f, size * 0.2f);
            getSecondaryPath().lineTo(size * 0.6f, size * 0.8f);
            getSecondaryPath().lineTo(size * 0.88f, size * 0.8f);
            getSecondaryPath().close();
        }

        linePoints = new float[] {
                size * .5f, size * .1f, size * .5f, size * .9f,
        };
        lineStrokeWidth = size * .06f;
        // With size 100, the bar is 6 wide and the triangle outlines are 4 wide.
        strokeWidth = size * .04f;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The rotation happens between save and restore, so it does not carry over to later
        // drawing on the same canvas.
        canvas.rotate(rotationAngle, centerX, centerY);

        strokePaint.setStrokeWidth(strokeWidth); // 设置三角形描边宽度

        Path primaryPath = getPrimaryPath();
        canvas.drawPath(primaryPath, strokePaint); // 描边主三角形轮廓

        Path secondaryPath = getSecondaryPath();
        canvas.drawPath(secondaryPath, fillPaint); // 填充次三角形
        canvas.drawPath(secondaryPath, strokePaint); // 描边次三角形轮廓

        // 绘制带有自己 strokeWidth 的垂直线
        strokePaint.setStrokeWidth(lineStrokeWidth);
        // strokePaint keeps this wider width after draw returns, so the triangle width has to be
        // set again at the start of each draw.
        canvas.drawLines(linePoints, strokePaint);

        canvas.restore();
    }
}
