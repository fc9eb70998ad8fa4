/*
 * Draws an outer rectangle in fillColor, optionally with a drop shadow, and over it an inner
 * rectangle or path in innerColor, with the layout chosen by kind and variant. The constructor
 * fixes kind and allocates innerShape with the type that updateGeometry and draw later cast it to.
 * updateGeometry rebuilds outerBounds, innerShape, shadowRadius and shadowOffset from size. draw
 * only reads those values, so after size, kind-dependent state or variant changes, updateGeometry
 * has to run again before the next draw shows the new layout.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import app.log.Logger2;

import app.icons3.PaintStyle;
import app.icons3.BaseIcon;

import app.filter.ui.Size2;

import app.paint.PaintUtils;

public final class ShadowedShapeIcon extends BaseIcon {
    /**
     * Selects the branch in the constructor, updateGeometry and draw: 0, 1 and 2 use rectangles,
     * and every other value, negative ones included, falls to the path branches.
     */
    public final int kind;

    /**
     * Shadow dx and dy passed to setShadowLayer; the constructor's 2 by 2 is overwritten by
     * updateGeometry with size times 0.022 on both axes.
     */
    public final Size2 shadowOffset;

    /**
     * A RectF for kinds 0, 1 and 2 and a Path for every other kind, as updateGeometry and draw
     * cast it, so all three switches must stay in step.
     */
    public final Object innerShape;

    /**
     * The rectangle painted in fillColor, and the only shape that carries the shadow layer.
     */
    public final RectF outerBounds;

    /**
     * Boxed so that null can mean no shadow at all; a non-null value is narrowed with an int cast,
     * which keeps its low 32 bits.
     */
    public Long shadowColor;

    public long innerColor;

    public long fillColor;

    /**
     * Blur radius for the shadow; updateGeometry replaces the constructor's 5 with size times
     * 0.055, so size 100 gives 5.5.
     */
    public float shadowRadius;

    /**
     * Picks a sub-layout inside updateGeometry: kind 0 handles 100 to 102, the other kinds 100 and
     * 101. Any other value leaves kind 0's rectangles and the inner rectangle of kinds 1 and 2 as
     * they were, and leaves the path of the other kinds empty after its reset.
     */
    public int variant;

    /**
     * Every branch sets the same variant, colors, radius and offset, and differs only in the
     * innerShape type; kind 0 has no case of its own and gets its RectF through the ternary in the
     * default branch.
     */
    public ShadowedShapeIcon(int kind) {
        super(-1);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.variant = 100;
                this.outerBounds = new RectF();
                this.innerShape = new RectF();
                this.fillColor = 4294967295L;
                this.innerColor = 4281545523L;
                this.shadowRadius = 5.0F;
                this.shadowOffset = new Size2(2.0F, 2.0F);
                break;
            case 2:
                this.variant = 100;
                this.outerBounds = new RectF();
                this.innerShape = new RectF();
                this.fillColor = 4294967295L;
                this.innerColor = 4281545523L;
                this.shadowRadius = 5.0F;
                this.shadowOffset = new Size2(2.0F, 2.0F);
                break;
            case 3:
                this.variant = 100;
                this.outerBounds = new RectF();
                this.innerShape = new Path();
                this.fillColor = 4294967295L;
                this.innerColor = 4281545523L;
                this.shadowRadius = 5.0F;
                this.shadowOffset = new Size2(2.0F, 2.0F);
                break;
            default:
                this.variant = 100;
                this.outerBounds = new RectF();
                this.innerShape = kind == 0 ? new RectF() : new Path();
                this.fillColor = 4294967295L;
                this.innerColor = 4281545523L;
                this.shadowRadius = 5.0F;
                this.shadowOffset = new Size2(2.0F, 2.0F);
                break;
        }
    }

    public static final int DEFAULT_FLAG_B = 0;

    public static final int DEFAULT_FLAG_C = 0;

    public static final int DEFAULT_FLAG_D = 0;

    /**
     * Assigned in the static block rather than inline, so unlike the other three flags it is not a
     * compile-time constant and is read from this class at run time.
     */
    public static final int DEFAULT_FLAG_A;

    static {
        DEFAULT_FLAG_A = 0;
    }

    @Override
    public final PaintStyle[] getStyles() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return new PaintStyle[]{PaintStyle.FILL};
            case 1:
                return new PaintStyle[]{PaintStyle.FILL};
            case 2:
                return new PaintStyle[]{PaintStyle.FILL};
            default:
                return new PaintStyle[]{PaintStyle.FILL};
        }
    }

    @Override
    public final void updateGeometry() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                RectF innerRect = (RectF) this.innerShape;
                int variant = this.variant;
                RectF outer = this.outerBounds;
                switch (variant) {
                    case 100:
                        // At size 100 with variant 100, outer becomes (15, 15, 85, 85) and inner
                        // (20, 20, 60, 80), a tall box against the outer box's left side.
                        outer.set(this.size * 0.15F, this.size * 0.15F, this.size * 0.85F, this.size * 0.85F);
                        innerRect.set(this.size * 0.2F, this.size * 0.2F, this.size * 0.6F, this.size * 0.8F);
                        break;
                    case 101:
                        outer.set(this.size * 0.2F, this.size * 0.1F, this.size * 0.8F, this.size * 0.9F);
                        innerRect.set(this.size * 0.25F, this.size * 0.25F, this.size * 0.75F, this.size * 0.75F);
                        break;
                    case 102:
                        outer.set(this.size * 0.1F, this.size * 0.2F, this.size * 0.9F, this.size * 0.8F);
                        innerRect.set(this.size * 0.25F, this.size * 0.25F, this.size * 0.75F, this.size * 0.75F);
                        break;
                }
                // 0.05 plus 0.005 is 0.055; at size 200 this gives a radius of 11, and the offsets
                // below become 4.4.
                this.shadowRadius = this.size * (0.05F + 0.005F);
                this.shadowOffset.width = this.size * (0.02F + 0.002F);
                this.shadowOffset.height = this.size * (0.02F + 0.002F);
                break;
            case 1:
                RectF inner = (RectF) this.innerShape;
                outerBounds.set(
                        this.size * 0.2F,
                        this.size * 0.1F,
                        this.size * 0.8F,
                        this.size * 0.9F
                );
                switch (this.variant) {
                    case 100:
                        // At size 100 this gives a 54 by 54 square from 23 to 77, centered in the
                        // 60 by 80 outer box; variant 101 shrinks it to 28 to 72.
                        inner.set(
                                this.size * 0.23F,
                                this.size * 0.23F,
                                this.size * 0.77F,
                                this.size * 0.77F
                        );
                        break;
                    case 101:
                        inner.set(
                                this.size * 0.28F,
                                this.size * 0.28F,
                                this.size * 0.72F,
                                this.size * 0.72F
                        );
                        break;
                }
                this.shadowRadius = this.size * (0.05F + 0.005F);
                this.shadowOffset.width = this.size * (0.02F + 0.002F);
                this.shadowOffset.height = this.size * (0.02F + 0.002F);
                break;
            case 2:
                RectF innerIcon = (RectF) this.innerShape;
                this.outerBounds.set(0.2F * this.size, 0.1F * this.size, 0.8F * this.size, 0.9F * this.size);
                switch (this.variant) {
                    case 100:
                        // At size 100, variant 100 gives a 50 wide by 40 tall box, and variant 101
                        // a 50 by 60 box, both centered in the outer box.
                        innerIcon.set(0.25F * this.size, 0.3F * this.size, 0.75F * this.size, 0.7F * this.size);
                        break;
                    case 101:
                        innerIcon.set(0.25F * this.size, 0.2F * this.size, 0.75F * this.size, 0.8F * this.size);
                        break;
                }
                this.shadowRadius = this.size * (0.05F + 0.005F);
                this.shadowOffset.width = this.size * (0.02F + 0.002F);
                this.shadowOffset.height = this.size * (0.02F + 0.002F);
                break;
            default:
                this.outerBounds.set(
                        this.size * 0.15F,
                        this.size * 0.15F,
                        this.size * 0.85F,
                        this.size * 0.85F
                );
                Path innerPath = (Path) this.innerShape;
                // Path keeps its contours between calls, so without this reset every
                // updateGeometry would append another outline to the old ones.
                innerPath.reset();
                switch (this.variant) {
                    case 100:
                        // At size 100, variant 100 starts at (25, 25) and runs to (85, 25) and
                        // then (85, 85) before Logger2.lineToAndClose gets the remaining
                        // coordinates.
                        innerPath.moveTo(this.size * 0.25F, this.size * 0.25F);
                        innerPath.lineTo(this.size * 0.85F, this.size * 0.25F);
                        innerPath.lineTo(this.size * 0.85F, this.size * 0.85F);
                        Logger2.lineToAndClose(this.size, 0.85F, 0.25F * this.size, innerPath);
                        break;
                    case 101:
                        innerPath.moveTo(this.size * 0.5F, this.size * 0.25F);
                        innerPath.lineTo(this.size * 0.85F, this.size * 0.25F);
                        innerPath.lineTo(this.size * 0.85F, this.size * 0.85F);
                        innerPath.lineTo(this.size * 0.25F, this.size * 0.85F);
                        Logger2.lineToAndClose(this.size, 0.5F, 0.25F * this.size, innerPath);
                        break;
                }
                this.shadowRadius = this.size * (0.05F + 0.005F);
                this.shadowOffset.width = this.size * (0.02F + 0.002F);
                this.shadowOffset.height = this.size * (0.02F + 0.002F);
                break;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (this.shadowColor != null) {
                    this.paint.setShadowLayer(this.shadowRadius, this.shadowOffset.width, this.shadowOffset.height, (int) this.shadowColor.longValue());
                }
                PaintUtils.applyColor(this.paint, fillColor);
                canvas.drawRect(outerBounds, this.paint);
                // A radius of zero removes the shadow layer from the shared paint, so the inner
                // shape and any later use of this paint draw without a shadow.
                this.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                PaintUtils.applyColor(this.paint, innerColor);
                RectF innerRect = (RectF) this.innerShape;
                canvas.drawRect(innerRect, this.paint);
                break;
            case 1:
                if (this.shadowColor != null) {
                    this.paint.setShadowLayer(this.shadowRadius, this.shadowOffset.width, this.shadowOffset.height, (int) this.shadowColor.longValue());
                }
                PaintUtils.applyColor(this.paint, fillColor);
                canvas.drawRect(outerBounds, this.paint);
                this.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                PaintUtils.applyColor(this.paint, innerColor);
                RectF innerSquare = (RectF) this.innerShape;
                canvas.drawRect(innerSquare, this.paint);
                break;
            case 2:
                if (this.shadowColor != null) {
                    this.paint.setShadowLayer(this.shadowRadius, this.shadowOffset.width, this.shadowOffset.height, (int) this.shadowColor.longValue());
                }
                PaintUtils.applyColor(this.paint, fillColor);
                canvas.drawRect(outerBounds, this.paint);
                this.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                PaintUtils.applyColor(this.paint, innerColor);
                RectF innerBox = (RectF) this.innerShape;
                canvas.drawRect(innerBox, this.paint);
                break;
            default:
                if (this.shadowColor != null) {
                    this.paint.setShadowLayer(this.shadowRadius, this.shadowOffset.width, this.shadowOffset.height, (int) this.shadowColor.longValue());
                }
                PaintUtils.applyColor(this.paint, fillColor);
                canvas.drawRect(outerBounds, this.paint);
                this.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                PaintUtils.applyColor(this.paint, innerColor);
                // Only kinds outside 0 to 2 reach here, matching the Path the constructor
                // allocated for them.
                Path innerPath = (Path) this.innerShape;
                canvas.drawPath(innerPath, this.paint);
                break;
        }
    }
}
