/*
 * Strokes three circles that share the centre (centerX, centerY), fading from an opaque outer ring
 * to a faint inner one. updateGeometry sets the three lazily created RectF bounds and the stroke
 * widths from iconSize. draw then reuses the shared strokePaint, setting its width and alpha
 * before each oval.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;
import app.lazy.LazyValue;

public final class ConcentricRingsIcon extends BaseIcon {
    public final LazyValue innerOval;
    public final LazyValue outerOval;
    public final LazyValue middleOval;
    public float outerStrokeWidth;
    public float middleStrokeWidth;
    public float innerStrokeWidth;

    public ConcentricRingsIcon() {
        super(-1);
        outerOval = new LazyValue(new ShapeFactory(18));
        middleOval = new LazyValue(new ShapeFactory(19));
        innerOval = new LazyValue(new ShapeFactory(20));
    }

    @Override
    public final Style[] getStyles() {
        return new Style[]{Style.STROKE};
    }

    @Override
    public final void draw(Canvas canvas) {
        strokePaint.setStrokeWidth(this.outerStrokeWidth);
        strokePaint.setAlpha(255);
        canvas.drawOval((RectF) outerOval.getValue(), strokePaint);

        strokePaint.setStrokeWidth(this.middleStrokeWidth);
        // Alpha drops through 255, 160 and 80, so each inner ring draws fainter than the one
        // around it.
        strokePaint.setAlpha(160);
        canvas.drawOval((RectF) middleOval.getValue(), strokePaint);

        strokePaint.setStrokeWidth(this.innerStrokeWidth);
        strokePaint.setAlpha(80);
        canvas.drawOval((RectF) innerOval.getValue(), strokePaint);
    }

    @Override
    public final void updateGeometry() {
        // The radii are 0.37, 0.27 and 0.19 of iconSize. At iconSize 100 with centre (50,50), the
        // outer bounds run 13..87 on both axes.
        float outerRadius = iconSize * 0.37f;
        ((RectF) outerOval.getValue()).set(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius
        );

        float middleRadius = iconSize * 0.27f;
        ((RectF) middleOval.getValue()).set(
                centerX - middleRadius,
                centerY - middleRadius,
                centerX + middleRadius,
                centerY + middleRadius
        );

        float innerRadius = iconSize * 0.19f;
        ((RectF) innerOval.getValue()).set(
                centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius
        );

        // The outer stroke is 0.06*iconSize and the inner two are 0.04. At 100, the outer ring
        // covers radius 34..40 and the middle ring 25..29, which leaves a visible gap between
        // them.
        float baseStroke = iconSize * 0.06f;
        outerStrokeWidth = baseStroke;

        float reducedStroke = iconSize * 0.04f;
        innerStrokeWidth = reducedStroke;
        middleStrokeWidth = reducedStroke;
    }
}
