/*
 * Builds one filled Path made of six closed polygons: a top bar with a sloped right end, a thin
 * bottom bar, two vertical bars joining them, a sideways T-shaped piece and a short bar at the far
 * right. updatePath resets the Path and adds every contour to it again from size, so calling it
 * repeatedly rebuilds the shape rather than stacking copies. draw fills that single Path with
 * fillPaint, and nothing is stroked.
 */
package app.icons3;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Path;

// FileIcon 类: 由多个填充多边形组成的图标。
public final class FileIcon extends BaseIcon {
    public final LazyValue pathHolder = new LazyValue(() -> new Path());
    public FileIcon(int i) { super(i); }

    @Override
    public PaintStyle[] getPaintStyles() {
        // Only the fill style is requested, which matches draw using fillPaint alone.
        return new PaintStyle[] { PaintStyle.FILL };
    }

    public Path getPath() {
        return (Path) pathHolder.a();
    }

    @Override
    public void updatePath() {
        // 上部
        getPath().reset();
        getPath().moveTo(size * 0.2f, size * 0.15f);  // 顶部左
        getPath().lineTo(size * 0.8f, size * 0.15f);  // 顶部右
        // The right edge drops to 0.33 while the inner edge stays at 0.18, so with size 100 the
        // bar is 3 px thick on the left and slopes to 18 px deep at the right.
        getPath().lineTo(size * 0.80f, size * 0.33f); // 右下
        getPath().lineTo(size * 0.78f, size * 0.33f);
        getPath().lineTo(size * 0.65f, size * 0.18f);
        getPath().lineTo(size * 0.20f, size * 0.18f); // 左下
        getPath().close();

        // 下部
        getPath().moveTo(size * 0.20f, size * 0.85f);
        getPath().lineTo(size * 0.65f, size * 0.85f);
        getPath().lineTo(size * 0.65f, size * 0.82f);
        getPath().lineTo(size * 0.20f, size * 0.82f);
        getPath().close();

        // 第一根竖条
        getPath().moveTo(size * 0.40f, size * 0.18f); // 顶部左
        getPath().lineTo(size * 0.50f, size * 0.18f); // 顶部右
        getPath().lineTo(size * 0.50f, size * 0.82f); // 底部右
        getPath().lineTo(size * 0.40f, size * 0.82f); // 底部左
        getPath().close();

        // 第二根竖条
        getPath().moveTo(size * 0.34f, size * 0.18f); // 顶部左
        getPath().lineTo(size * 0.37f, size * 0.18f); // 顶部右
        getPath().lineTo(size * 0.37f, size * 0.82f); // 底部右
        getPath().lineTo(size * 0.34f, size * 0.82f); // 底部左
        getPath().close();

        // 右侧形状
        getPath().moveTo(size * 0.50f, size * 0.46f);
        getPath().lineTo(size * 0.60f, size * 0.46f);
        getPath().lineTo(size * 0.60f, size * 0.32f);
        getPath().lineTo(size * 0.63f, size * 0.32f);
        getPath().lineTo(size * 0.63f, size * 0.65f);
        getPath().lineTo(size * 0.60f, size * 0.65f);
        getPath().lineTo(size * 0.60f, size * 0.51f);
        getPath().lineTo(size * 0.50f, size * 0.51f);
        getPath().close();
        // 最右侧的竖条
        getPath().moveTo(size * 0.65f, size * 0.32f); // 顶部左
        getPath().lineTo(size * 0.70f, size * 0.32f); // 顶部右
        getPath().lineTo(size * 0.70f, size * 0.65f); // 底部右
        getPath().lineTo(size * 0.65f, size * 0.65f); // 底部左
        getPath().close();
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = getPath();
        canvas.drawPath(path, fillPaint);
    }
}
