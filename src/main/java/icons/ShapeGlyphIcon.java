/*
 * Draws a rectangle with a drop shadow, and then, clipped to it, an outline shape in fillColor and
 * a small glyph of two closed polygons and a dot in detailColor. Kinds 8 and 9 also draw a ring
 * made of two concentric circles. updateGeometry derives bounds, innerBounds, the outline and the
 * circles from size and kind, then fits the glyph into the largest square centered in innerBounds.
 * draw reads only those results, so updateGeometry has to run after kind or size changes.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.log.Logger2;

import app.icons3.BaseIcon;

import app.paint.PaintUtils;

public final class ShapeGlyphIcon extends BaseIcon {
    /**
     * Fills bounds and also fills outerCircle for kinds 8 and 9, so the ring shows in the
     * background color.
     */
    public final long backgroundColor;

    /**
     * Fills the outline and innerCircle.
     */
    public long fillColor;

    public final long detailColor;

    /**
     * Values 0 to 9 are handled. Any other value leaves bounds and innerBounds as they were and
     * leaves the outline empty after its reset, while the glyph is still rebuilt from the old
     * innerBounds.
     */
    public int kind;

    /**
     * Painted first, then used as the clip for everything drawn after it.
     */
    public final RectF bounds;

    public final Path outline;

    /**
     * Rebuilt only for kinds 8 and 9, and drawn only for them, so a stale circle from an earlier
     * kind is never shown.
     */
    public final Path outerCircle;

    public final RectF innerBounds;

    public final Path innerCircle;

    public final Path detailPath;

    public ShapeGlyphIcon() {
        super(-1);
        this.bounds = new RectF();
        this.outline = new Path();
        this.innerBounds = new RectF();
        this.detailPath = new Path();
        this.backgroundColor = 4294967295L;
        this.fillColor = 4289374890L;
        this.detailColor = 4294967295L;
        this.outerCircle = new Path();
        this.innerCircle = new Path();
    }

    /**
     * Assigned in the static block, so it is not a compile-time constant and is read from this
     * class at run time.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void updateGeometry() {
        Path outlinePath = this.outline;
        outlinePath.reset();
        int kind = this.kind;
        Path innerCirclePath = this.innerCircle;
        Path outerCirclePath = this.outerCircle;
        RectF inner = this.innerBounds;
        RectF outer = this.bounds;
        switch (kind) {
            case 0:
                // At size 100, outer is (10, 10, 90, 90), minSide is 80, the inset is 4 and the
                // cut is 12. The inner box becomes (14, 18, 86, 74), and the outline has its
                // top-left and bottom-right corners cut off by 12.
                outer.set(this.size * 0.1F, this.size * 0.1F, this.size * 0.9F, this.size * 0.9F);
                float minSide = outer.width() > outer.height() ? outer.height() : outer.width();
                float inset = 0.05F * minSide;
                float cut = 0.15F * minSide;
                float innerTop = outer.top + outer.height() * 0.1F;
                float innerBottom = outer.bottom - outer.height() * 0.2F;
                float innerLeft = outer.left + inset;
                float innerRight = outer.right - inset;
                inner.set(innerLeft, innerTop, innerRight, innerBottom);
                outlinePath.moveTo(innerLeft + cut, innerTop);
                outlinePath.lineTo(innerRight, innerTop);
                outlinePath.lineTo(innerRight, innerBottom - cut);
                outlinePath.lineTo(innerRight - cut, innerBottom);
                outlinePath.lineTo(innerLeft, innerBottom);
                outlinePath.lineTo(innerLeft, innerTop + cut);
                outlinePath.close();
                break;
            case 1:
                outer.set(this.size * 0.1F, this.size * 0.1F, this.size * 0.9F, this.size * 0.9F);
                float shortSide = outer.width() > outer.height() ? outer.height() : outer.width();
                float margin = 0.05F * shortSide;
                float notch = 0.15F * shortSide;
                // Here the small margin goes on top and bottom and the 10% and 20% trims on the
                // sides: at size 100 the frame is (18, 14, 74, 86), with the same 12-unit corner
                // cuts.
                float frameTop = outer.top + margin;
                float frameBottom = outer.bottom - margin;
                float frameLeft = outer.left + (outer.width() * 0.1F);
                float frameRight = outer.right - (outer.width() * 0.2F);
                inner.set(frameLeft, frameTop, frameRight, frameBottom);
                outlinePath.moveTo(frameLeft + notch, frameTop);
                outlinePath.lineTo(frameRight, frameTop);
                outlinePath.lineTo(frameRight, frameBottom - notch);
                outlinePath.lineTo(frameRight - notch, frameBottom);
                outlinePath.lineTo(frameLeft, frameBottom);
                outlinePath.lineTo(frameLeft, frameTop + notch);
                outlinePath.close();
                break;
            case 2:
                // Cases 2 to 7 use a plain rectangle: 2 trims 23% from the top, 3 trims 23% from
                // the bottom, 4 trims 15% from both, and 5, 6 and 7 trim the same way on the left,
                // right and both sides.
                outer.set(0.13F * this.size, this.size * 0.1F, this.size * 0.87F, this.size * 0.9F);
                inner.set(outer.left, outer.top + outer.height() * 0.23F, outer.right, outer.bottom);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 3:
                outer.set(0.13F * this.size, this.size * 0.1F, this.size * 0.87F, this.size * 0.9F);
                inner.set(outer.left, outer.top, outer.right, outer.bottom - outer.height() * 0.23F);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 4:
                outer.set(0.13F * this.size, this.size * 0.1F, this.size * 0.87F, this.size * 0.9F);
                inner.set(outer.left, outer.top + outer.height() * 0.15F, outer.right, outer.bottom - outer.height() * 0.15F);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 5:
                outer.set(this.size * 0.1F, this.size * 0.15F, this.size * 0.9F, this.size * 0.85F);
                inner.set(outer.left + (outer.width() * 0.23F), outer.top, outer.right, outer.bottom);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 6:
                outer.set(this.size * 0.1F, this.size * 0.15F, this.size * 0.9F, this.size * 0.85F);
                inner.set(outer.left, outer.top, outer.right - (outer.width() * 0.23F), outer.bottom);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 7:
                outer.set(this.size * 0.1F, this.size * (0.15F), this.size * 0.9F, this.size * (0.85F));
                inner.set(outer.left + (outer.width() * 0.15F), outer.top, outer.right - (outer.width() * 0.15F), outer.bottom);
                outlinePath.addRect(inner, Path.Direction.CW);
                break;
            case 8:
                outer.set(0.13F * this.size, this.size * 0.1F, this.size * 0.87F, this.size * 0.9F);
                inner.set(outer.left, outer.top, outer.right, outer.bottom - (outer.height() * 0.2F));
                outlinePath.addRect(inner, Path.Direction.CW);
                // At size 100, outer is (13, 10, 87, 90), so the circle center is 7 + 13 + 8.88 =
                // 28.88 across and 74 down, on the inner box's bottom edge. The radius is 8.88,
                // and the inner circle's radius is 7.104.
                float circleX = this.size * 0.07F + (outer.left + (outer.width() * 0.12F));
                float circleY = outer.bottom - (outer.height() * 0.2F);
                outerCirclePath.reset();
                outerCirclePath.addCircle(circleX, circleY, outer.width() * 0.12F, Path.Direction.CW);
                innerCirclePath.reset();
                innerCirclePath.addCircle(circleX, circleY, (outer.width() * 0.12F) * 0.8F, Path.Direction.CW);
                break;
            case 9:
                outer.set(this.size * 0.1F, 0.13F * this.size, this.size * 0.9F, this.size * 0.87F);
                inner.set(outer.left, outer.top, outer.right - (outer.width() * 0.2F), outer.bottom);
                outlinePath.addRect(inner, Path.Direction.CW);
                // At size 100, outer is (10, 13, 90, 87), so the center sits on the inner box's
                // right edge at 74, with radius 8.88 and y = 87 - 8.88 - 7 = 71.12.
                float circleCenterX = outer.right - outer.width() * 0.2F;
                float circleRadius = outer.height() * 0.12F;
                float circleCenterY = outer.bottom - circleRadius - (this.size * 0.07F);
                outerCirclePath.reset();
                outerCirclePath.addCircle(circleCenterX, circleCenterY, circleRadius, Path.Direction.CW);
                innerCirclePath.reset();
                innerCirclePath.addCircle(circleCenterX, circleCenterY, circleRadius * 0.8F, Path.Direction.CW);
                break;
        }
        // The glyph is laid out in the largest square centered in innerBounds. For kind 2 at size
        // 100, inner is 74 by 61.6, so side is 61.6, left is 13 + 6.2 = 19.2 and top is 28.4.
        float side = inner.width() > inner.height() ? inner.height() : inner.width();
        float left = inner.left + (inner.width() - side) * 0.5F;
        float top = inner.top + (inner.height() - side) * 0.5F;
        Path detail = this.detailPath;
        detail.reset();
        // All points are fractions of side: a triangle, a four-point polygon to its right and a
        // dot near the top right, all three in one path drawn in one call.
        detail.moveTo(left + 0.1F * side, top + 0.8F * side);
        detail.lineTo(left + 0.4F * side, top + 0.3F * side);
        detail.lineTo(left + 0.7F * side, top + 0.8F * side);
        detail.close();
        detail.moveTo(left + 0.75F * side, top + 0.8F * side);
        detail.lineTo(left + 0.63F * side, top + 0.6F * side);
        detail.lineTo(left + 0.7F * side, top + 0.5F * side);
        detail.lineTo(left + 0.9F * side, top + 0.8F * side);
        detail.close();
        detail.addCircle(left + 0.7F * side, top + 0.27F * side, 0.07F * side, Path.Direction.CW);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.paint.setShadowLayer(0.02F * this.size, 0.01F * this.size, 0.01F * this.size, -11184811);
        PaintUtils.applyColor(this.paint, this.backgroundColor);
        canvas.drawRect(this.bounds, this.paint);
        // save and the clip keep the outline's blur and the circles inside bounds. The matching
        // restore at the end removes the clip, so later drawing on this canvas is not cut to
        // bounds.
        canvas.save();
        canvas.clipRect(this.bounds);
        this.paint.setShadowLayer(0.01F * this.size, 0.0F, 0.0F, -13421773);
        PaintUtils.applyColor(this.paint, this.fillColor);
        Logger2.drawPath(this.paint, canvas, this.outline, this.paint);
        this.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
        PaintUtils.applyColor(this.paint, this.detailColor);
        canvas.drawPath(this.detailPath, this.paint);
        int kind = this.kind;
        switch (kind) {
            case 8:
            case 9:
                // The outer circle in the background color, covered by a smaller circle in
                // fillColor, leaves a ring 20% of the radius wide.
                PaintUtils.applyColor(this.paint, this.backgroundColor);
                canvas.drawPath(this.outerCircle, this.paint);
                PaintUtils.applyColor(this.paint, this.fillColor);
                canvas.drawPath(this.innerCircle, this.paint);
                break;
        }
        canvas.restore();
    }
}
