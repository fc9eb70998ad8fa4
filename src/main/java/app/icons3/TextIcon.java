/*
 * Fills a zigzag outline and, depending on variant, adds a stroked circle with a slash or a
 * slanted bold letter A. The constructor sets up the text paint once, while updatePath rebuilds
 * the outline from size, builds or reuses the circle path, and sets the stroke width or text size.
 * draw shifts everything left by offsetX. updatePath has to run before draw, because detailPath
 * stays null for variant 0 until it does.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import app.log.Logger2;

// TextIcon 类: 折线主体的图标，变体 0 附带圆圈斜线，变体 2 附带文字 "A"。
public final class TextIcon extends BaseIcon {
    public final Path basePath = new Path(); // 主体路径
    public Path detailPath; // 可选细节路径 (用于 variant 0)
    public float offsetX; // 水平偏移
    public final int variant;

    public TextIcon(int i) {
        super(-1);
        variant = i;
        // Alignment, skew and typeface do not depend on size, so they are set once here; the text
        // size is set in updatePath.
        if (variant == 2) {
            fillPaint.setTextAlign(Paint.Align.LEFT);
            fillPaint.setTextSkewX(-0.15f);
            fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }
    }

    @Override
    public void updatePath() {
        basePath.reset();

        // 初始布局基于基础尺寸 s
        float s = size;
        basePath.moveTo(s * 0.45f, s * 0.15f);
        basePath.lineTo(s * 0.60f, s * 0.15f);
        basePath.lineTo(s * 0.48f, s * 0.45f);
        basePath.lineTo(s * 0.72f, s * 0.45f);
        basePath.lineTo(s * 0.60f, s * 0.70f);
        basePath.lineTo(s * 0.75f, s * 0.70f);
        basePath.lineTo(s * 0.47f, s * 0.85f);
        basePath.lineTo(s * 0.35f, s * 0.70f);
        basePath.lineTo(s * 0.45f, s * 0.70f);
        basePath.lineTo(s * 0.55f, s * 0.5f);
        // basePath is never closed explicitly, and filling treats each open contour as closed.
        Logger2.addSmoothCurve(s, .5f, s * .3f, basePath);

        if (variant == 0) {
            // 圆圈加一条斜线
            detailPath = (detailPath != null) ? detailPath : new Path();
            detailPath.reset();
            // 放置在右上角
            float cx = s * 0.78f;
            float cy = s * 0.25f;
            float r = s * 0.12f;
            detailPath.addCircle(cx, cy, r, Path.Direction.CCW);

            // sin and cos of −π/4 give (−0.707, 0.707), and those of 3π/4 give (0.707, −0.707), so
            // the slash runs through the centre from lower left to upper right. With size 100 it
            // goes from about (69.5, 33.5) to (86.5, 16.5).
            detailPath.moveTo(cx + r * (float) Math.sin(-Math.PI / 4), cy + r * (float) Math.cos(-Math.PI / 4));
            detailPath.lineTo(cx + r * (float) Math.sin(3 * Math.PI / 4), cy + r * (float) Math.cos(3 * Math.PI / 4));

            // Only variant 0 sets a width on strokePaint, since only that variant strokes
            // anything.
            strokePaint.setStrokeWidth(s * 0.05f);

        } else if (variant == 2) {
            fillPaint.setTextSize(s * 0.35f); // 根据图标大小调整文本大小
        }

        // 整体向左偏移一点
        offsetX = -s * 0.05f;

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(offsetX, 0); // 应用水平偏移量

        // 绘制主体路径
        canvas.drawPath(basePath, fillPaint);

        // 绘制变体的细节
        if (variant == 0) {
            canvas.drawPath(detailPath, strokePaint);
        } else if (variant == 2) {
            // Because the alignment is LEFT, the glyph starts at x 0.6 × size, which becomes 0.55
            // × size after the translate, and its baseline is at 0.35 × size.
            canvas.drawText("A", size*.6f, size*.35f, fillPaint); // 绘制实际文本
        }

        canvas.restore();
    }
}
