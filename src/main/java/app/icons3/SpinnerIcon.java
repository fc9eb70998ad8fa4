/*
 * Draws a centre dot, a short cross, a ring broken into four arcs and four short ticks, all
 * stroked with round caps and joins. updatePath computes every point array, the arc path and three
 * stroke widths from size and centerX/centerY, and draw reads them in order, switching
 * strokePaint's width between groups. The x and y positions mix fractions of size with centerX or
 * centerY, so the pieces line up only when the centre lies at half of size. Nothing is drawn while
 * drawDots is false, its Java default.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

// SpinnerIcon 类: 由中心点、十字线、四段弧线和外部短线组成的图标。
public final class SpinnerIcon extends BaseIcon {
    public final Path arcPath = new Path(); // 轮周的弧形

    public float[] dotLinePoints; // 中心十字线
    public float[] ringLinePoints; // 外部短线

    public float arcStrokeWidth;
    public float dotStrokeWidth;
    public float lineStrokeWidth;

    public boolean drawDots; // 为 false 时不绘制任何内容

    public SpinnerIcon() {
        super(-1);

    }

    // Paint 样式:
    // - 仅点/线条/弧线进行描边。
    @Override
    public PaintStyle[] getPaintStyles() {
        return new PaintStyle[] { PaintStyle.STROKE };
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawDots) {
            // 绘制中心点
            strokePaint.setStrokeWidth(dotStrokeWidth);
            // Because the cap is ROUND, this point is drawn as a disc whose diameter is
            // dotStrokeWidth.
            canvas.drawPoint(centerX, centerY, strokePaint);

            // 绘制点周围的十字线
            strokePaint.setStrokeWidth(lineStrokeWidth);
            canvas.drawLines(dotLinePoints, strokePaint);

            // 绘制外部弧线轮周
            strokePaint.setStrokeWidth(arcStrokeWidth);
            canvas.drawPath(arcPath, strokePaint);

            // 绘制四个外部线条
            canvas.drawLines(ringLinePoints, strokePaint);
        }
    }

    @Override
    public void configurePaint() {
        // 设置描边线条的 Cap 和 Join 样式以获得平滑效果
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void updatePath() {// 中心点十字线
        // With size 100, the cross arms run from 36 to 64 through the centre.
        final float dotLineStart = size * 0.36f;
        final float dotLineEnd = size * 0.64f;
        dotLinePoints = new float[] {
                dotLineStart, centerY, dotLineEnd, centerY, // H
                centerX, dotLineStart, centerX, dotLineEnd  // V
        };

        // 外部弧线轮周
        final RectF arcRect = new RectF(size * 0.18f, size * 0.18f,
                size * 0.82f, size * 0.82f);

        arcPath.reset();
        final float sweep = 60f;
        final float base = 15f;

        // Angles are measured clockwise from the positive x axis. Four 60° arcs starting at 15°,
        // 105°, 195° and 285° leave 30° gaps centred on 0°, 90°, 180° and 270°.
        arcPath.addArc(arcRect, base, sweep);        // 15
        arcPath.addArc(arcRect, base + 90f, sweep);  // 105
        arcPath.addArc(arcRect, base + 180f, sweep); // 195
        arcPath.addArc(arcRect, base + 270f, sweep); // 285

        // 外部线条
        final float farLineStart = size * 0.72f;
        final float farLineEnd = size * 0.92f;
        final float nearLineStart = size * 0.08f;
        final float nearLineEnd = size * 0.28f;

        // Each tick lies on one axis and crosses the ring radius of 0.32 × size, so with size 100
        // the right tick runs from 72 to 92 through the ring's gap at 82.
        ringLinePoints = new float[] {
                farLineStart,  centerY, farLineEnd, centerY, // Right
                nearLineStart, centerY, nearLineEnd, centerY, // Left
                centerX, farLineStart, centerX, farLineEnd, // Bottom
                centerX, nearLineStart, centerX, nearLineEnd // Top
        };

        // 存储描边宽度因子以供使用
        dotStrokeWidth = size * 0.10f;
        lineStrokeWidth = size * 0.03f;
        arcStrokeWidth = size * 0.05f;
    }
}
