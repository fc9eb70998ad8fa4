/*
 * Draws one numbered icon shape on an Android Canvas, with the integer variant fixed at
 * construction steering every step. The constructor picks a factory for the single shape object
 * kept in pathCache. buildPath resets that object, refills it with coordinates scaled by the
 * inherited size (some shapes also use centerX/centerY) and sets the stroke width. drawIcon then
 * paints it with fillPaint, strokePaint or both, and getPaintStyles and applyColors adjust paint
 * styles and colours for some variants. All path accessors return the same cached object, so
 * buildPath must run for the current size before drawIcon, and the object the factory yields must
 * match the cast each variant's branch applies.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import brush.BrushFactory;
import app.log.Logger2;
import app.geometry.PolygonHelpers;
import app.icons3.BaseIcon;
import app.icons3.PaintStyle;
import app.icons3.PathProvider;
import app.icons3.PathSource;
import app.icons3.PathSupplier;
import app.paint.PaintUtils;
import app.lazy.LazyValue;

/**
 * Holds exactly one shape per instance; size, centerX, centerY, fillPaint and strokePaint are not
 * declared here and come from BaseIcon.
 */
public final class PathIcon extends BaseIcon {
    /**
     * Selects the factory, the paint styles, the geometry and the drawing branch. There is no
     * range check, so any value a switch does not list lands in that switch's default branch.
     */
    public final int variant;

    // Lazily created shape (a Path, or a RectF for variant 28 of the byte constructor).
    public final LazyValue pathCache;

    /**
     * The color goes straight to BaseIcon. Only two factories are chosen here: PathSource(9) for
     * variant 24 and PathSource(5) for every other value. Whatever the source yields must suit the
     * Path or RectF cast that this variant's branches in buildPath and drawIcon perform.
     */
    public PathIcon(int color, int variant) {
        super(color);
        this.variant = variant;
        switch (variant) {
            case 24: this.pathCache = new LazyValue(new PathSource(9)); break;
            default: this.pathCache = new LazyValue(new PathSource(5)); break;
        }
    }

    /**
     * The byte argument is never read; it only keeps this overload apart from the (color, variant)
     * constructor. As ARGB ints, 0xFF000000 is opaque black and -1 equals 0xFFFFFFFF, opaque
     * white, so variant 25 starts black and every other variant white.
     */
    public PathIcon(int variant, byte unused) {
        super(variant == 25 ? 0xFF000000 : -1);
        this.variant = variant;
        switch (variant) {
            case 1: this.pathCache = new LazyValue(new PathFactory(23)); break;
            case 2: this.pathCache = new LazyValue(new PathFactory(24)); break;
            case 3: this.pathCache = new LazyValue(new PathFactory(25)); break;
            case 4: this.pathCache = new LazyValue(new PathFactory(26)); break;
            case 5: this.pathCache = new LazyValue(new PathFactory(27)); break;
            case 6: this.pathCache = new LazyValue(new PathFactory(28)); break;
            case 7: this.pathCache = new LazyValue(new PathFactory(29)); break;
            case 8: this.pathCache = new LazyValue(new ObjectFactory(0)); break;
            case 9: this.pathCache = new LazyValue(new ObjectFactory(1)); break;
            case 10: this.pathCache = new LazyValue(new ObjectFactory(2)); break;
            case 11: this.pathCache = new LazyValue(new ObjectFactory(3)); break;
            case 12: this.pathCache = new LazyValue(new ObjectFactory(4)); break;
            case 13: this.pathCache = new LazyValue(new ObjectFactory(5)); break;
            case 14: this.pathCache = new LazyValue(new ObjectFactory(6)); break;
            case 15: this.pathCache = new LazyValue(new ObjectFactory(7)); break;
            case 16: this.pathCache = new LazyValue(new ObjectFactory(8)); break;
            case 17: this.pathCache = new LazyValue(new ObjectFactory(11)); break;
            case 18: this.pathCache = new LazyValue(new ObjectFactory(12)); break;
            case 19: this.pathCache = new LazyValue(new ObjectFactory(13)); break;
            case 20: this.pathCache = new LazyValue(new ObjectFactory(14)); break;
            case 21: this.pathCache = new LazyValue(new PathProvider(29)); break;
            case 23: this.pathCache = new LazyValue(new PathSource(7)); break;
            case 25: this.pathCache = new LazyValue(new PathSupplier(3)); break;
            case 26: this.pathCache = new LazyValue(new PathSupplier(4)); break;
            case 27: this.pathCache = new LazyValue(new PathSupplier(6)); break;
            case 28: this.pathCache = new LazyValue(new PathSupplier(8)); break;
            case 29: this.pathCache = new LazyValue(new PathSupplier(19)); break;
            // Variants 0, 22 and 24, and any value not listed above, all share PathFactory(22).
            default: this.pathCache = new LazyValue(new PathFactory(22)); break;
        }
    }

    // Arrow: head on the right plus a horizontal shaft.
    private final void buildArrowLinePath() {
        // At size 100 this gives two open subpaths that meet at the tip (80,50): the head
        // (55,30)→(80,50)→(55,70) and the shaft (20,50)→(80,50). Neither is closed, because
        // variant 25 is drawn with strokePaint only.
        Path path = pathArrowLine();
        path.reset();
        path.moveTo(size * 0.55F, size * 0.3F);
        path.lineTo(size * 0.8F, size * 0.5F);
        path.lineTo(0.55F * size, size * 0.7F);
        path.moveTo(0.2F * size, size * 0.5F);
        path.lineTo(0.8F * size, size * 0.5F);
        // The 4% width (4 units at size 100) is set here because case 25 of buildPath hands all of
        // its setup to this method.
        Paint stroke = strokePaint;
        stroke.setStrokeWidth(size * 0.04F);
    }

    /**
     * Builds four full-width bars spanning x 10–90 at size 100. Their heights grow downward: 3, 6,
     * 10 and 17 units, starting at y 17, 30, 46 and 66. Variant 27 fills them without a stroke, so
     * no stroke width is set.
     */
    private final void buildBarsPath() {
        Path pBars = pathBars();
        pBars.reset();
        // The rectangles do not overlap, so their winding direction does not change the filled
        // result.
        Path.Direction direction = Path.Direction.CW;
        pBars.addRect(size * 0.1F, 0.17F * size, size * 0.9F, 0.2F * size, direction);
        pBars.addRect(size * 0.1F, size * 0.3F, size * 0.9F, size * 0.36F, direction);
        pBars.addRect(size * 0.1F, size * 0.46F, size * 0.9F, size * 0.56F, direction);
        pBars.addRect(size * 0.1F, size * 0.66F, size * 0.9F, size * 0.83F, direction);
    }

    private final void buildBoundsRect() {
        // Casts the cached value to RectF and changes it in place, so drawIcon's case 28 draws
        // this same object; at size 100 it spans (10,43)–(90,57). If the cache holds a Path
        // instead, the cast throws ClassCastException.
        RectF sq = (RectF) pathCache.getValue();
        sq.set(0.1F * size, 0.43F * size, 0.9F * size, size * 0.57F);
    }

    /**
     * Variants 6, 23, 25 and 26 are outline-only, and 22, 24, 27, 28 and 29 are fill-only. This
     * matches the paint drawIcon uses for each of them; every other variant keeps the base class's
     * styles.
     */
    @Override
    public PaintStyle[] getPaintStyles() {
        switch (this.variant) {
            case 6:
            case 23:
            case 25:
            case 26: return new PaintStyle[]{PaintStyle.STROKE};
            case 22:
            case 24:
            case 27:
            case 28:
            case 29: return new PaintStyle[]{PaintStyle.FILL};
            default: return super.getPaintStyles();
        }
    }

    /**
     * Paints whatever shape buildPath last left in pathCache. Nothing here rebuilds geometry, so
     * after a size change without a new buildPath call it draws the old coordinates.
     */
    @Override
    public final void drawIcon(Canvas canvas) {
        switch (variant) {
            case 0: {
                // Forces fillPaint's alpha to 160 of 255 (about 63% opaque) for the
                // translucent-fill variants; the change stays on the shared paint after this call.
                // The fill is drawn first so the strokePaint outline lands on top of it.
                fillPaint.setAlpha(160);
                // Reads pathCache directly; this is the same object that every pathXxx accessor
                // returns.
                LazyValue lazyValue = pathCache;
                canvas.drawPath((Path) lazyValue.getValue(), fillPaint);
                canvas.drawPath((Path) lazyValue.getValue(), strokePaint);
                return;
            }
            case 1: {
                fillPaint.setAlpha(160);
                LazyValue lazyValue = pathCache;
                canvas.drawPath((Path) lazyValue.getValue(), fillPaint);
                canvas.drawPath((Path) lazyValue.getValue(), strokePaint);
                return;
            }
            case 2: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathCross2(), fillPaint);
                canvas.drawPath(pathCross2(), strokePaint);
                return;
            }
            case 3: {
                fillPaint.setAlpha(160);
                LazyValue lazyValue = pathCache;
                canvas.drawPath((Path) lazyValue.getValue(), fillPaint);
                canvas.drawPath((Path) lazyValue.getValue(), strokePaint);
                return;
            }
            case 4: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathPentagon(), fillPaint);
                canvas.drawPath(pathPentagon(), strokePaint);
                return;
            }
            case 5: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathBadgeTop(), fillPaint);
                canvas.drawPath(pathBadgeTop(), strokePaint);
                return;
            }
            case 6: {
                // Variant 6 skips both the fill and the alpha change, in line with its STROKE-only
                // style.
                canvas.drawPath(pathBadgeCurve(), strokePaint);
                return;
            }
            case 7: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathWave(), fillPaint);
                canvas.drawPath(pathWave(), strokePaint);
                return;
            }
            case 8: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathFlag(), fillPaint);
                canvas.drawPath(pathFlag(), strokePaint);
                return;
            }
            case 9: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathShield(), fillPaint);
                canvas.drawPath(pathShield(), strokePaint);
                return;
            }
            case 10: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathArrow(), fillPaint);
                canvas.drawPath(pathArrow(), strokePaint);
                return;
            }
            case 11: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathArrowLeft(), fillPaint);
                canvas.drawPath(pathArrowLeft(), strokePaint);
                return;
            }
            case 12: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathArrowRight(), fillPaint);
                canvas.drawPath(pathArrowRight(), strokePaint);
                return;
            }
            case 13: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathHexagon(), fillPaint);
                canvas.drawPath(pathHexagon(), strokePaint);
                return;
            }
            case 14: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathDiamond(), fillPaint);
                canvas.drawPath(pathDiamond(), strokePaint);
                return;
            }
            case 15: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathStar(), fillPaint);
                canvas.drawPath(pathStar(), strokePaint);
                return;
            }
            case 16: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathFish(), fillPaint);
                canvas.drawPath(pathFish(), strokePaint);
                return;
            }
            case 17: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathFrame(), fillPaint);
                canvas.drawPath(pathFrame(), strokePaint);
                return;
            }
            case 18: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathTriangle(), fillPaint);
                canvas.drawPath(pathTriangle(), strokePaint);
                return;
            }
            case 19: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathTriangleDown(), fillPaint);
                canvas.drawPath(pathTriangleDown(), strokePaint);
                return;
            }
            case 20: {
                fillPaint.setAlpha(160);
                canvas.drawPath(pathCorner(), fillPaint);
                canvas.drawPath(pathCorner(), strokePaint);
                return;
            }
            case 21: {
                // Unlike variants 0–20, no alpha is forced here, so the fill keeps whatever colour
                // and alpha fillPaint already has, such as the value applyColors sets for this
                // variant.
                canvas.drawPath(pathArc(), fillPaint);
                canvas.drawPath(pathArc(), strokePaint);
                return;
            }
            case 22: {
                // Variants 22 through 28 each use exactly one paint, matching what getPaintStyles
                // reports for them.
                canvas.drawPath(pathPattern(), fillPaint);
                return;
            }
            case 23: {
                canvas.drawPath(pathSlash(), strokePaint);
                return;
            }
            case 24: {
                canvas.drawPath(pathDoubleBox(), fillPaint);
                return;
            }
            case 25: {
                canvas.drawPath(pathArrowLine(), strokePaint);
                return;
            }
            case 26: {
                canvas.drawPath(pathCheck(), strokePaint);
                return;
            }
            case 27: {
                canvas.drawPath(pathBars(), fillPaint);
                return;
            }
            case 28: {
                // Variant 28 is the only branch that treats the cache as a RectF, and it draws it
                // as a plain rectangle.
                RectF sq = (RectF) this.pathCache.getValue();
                canvas.drawRect(sq, fillPaint);
                return;
            }
            default: {
                // The default branch serves variant 29 and every unlisted variant. It saves the
                // canvas and rotates it by 30 degrees about (centerX, centerY). It then passes
                // fillPaint, the canvas and the pathX shape to Logger2.drawPath.
                canvas.save();
                canvas.rotate(30.0F, centerX, centerY);
                Paint fill = fillPaint;
                Logger2.drawPath(fill, canvas, pathX(), fill);
                return;
            }
        }
    }

    /**
     * Rebuilds the cached shape for the current size. Each branch resets the shared object before
     * writing, so repeated calls never pile up contours. Every coordinate is a fraction of size,
     * so the shape scales linearly, and branches that draw an outline also set strokePaint's width
     * as a fraction of size.
     */
    @Override
    public final void buildPath() {
        switch (variant) {
            case 0: {
                float circleRadius = this.size * 0.4F;
                LazyValue lazyValue = pathCache;
                ((Path) lazyValue.getValue()).reset();
                // At size 100 the radius is 40 and the inner radius is 40 − 5.6 = 34.4, i.e. 86%
                // of the outer. Both radii are passed twice to BrushFactory.addShapePath, along
                // with 3 and false.
                float innerRadius = circleRadius - 0.14F * circleRadius;
                BrushFactory.addShapePath((Path) lazyValue.getValue(), 3, false, centerX, centerY, innerRadius, innerRadius, circleRadius, circleRadius);
                strokePaint.setStrokeWidth(this.size * 0.02F);
                return;
            }
            case 1: {
                float circleRadius = this.size * 0.4F;
                LazyValue lazyValue = pathCache;
                ((Path) lazyValue.getValue()).reset();
                // Same as variant 0 but passes 0 instead of 3, and the inner radius is 65% of the
                // outer: 26 against 40 at size 100.
                float innerRadius = circleRadius - 0.35F * circleRadius;
                BrushFactory.addShapePath((Path) lazyValue.getValue(), 0, false, centerX, centerY, innerRadius, innerRadius, circleRadius, circleRadius);
                strokePaint.setStrokeWidth(this.size * 0.02F);
                return;
            }
            case 2: {
                float c = this.size;
                float near = 0.23F * c;
                float far = c * 0.77F;
                // bounds only carries the corner coordinates. At size 100 the outline is
                // (23,23)→(92,23)→(77,77)→(8,77): the top edge reaches rx past the right side and
                // the bottom edge rx past the left. Both edges are 69 long, so the shape is a
                // slanted parallelogram.
                RectF bounds = new RectF(near, near, far, far);
                float rx = this.size * 0.15F;
                Path pX = pathCross2();
                pX.reset();
                pX.moveTo(bounds.left, bounds.top);
                pX.lineTo(bounds.right + rx, bounds.top);
                pX.lineTo(bounds.right, bounds.bottom);
                pX.lineTo(bounds.left - rx, bounds.bottom);
                pX.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 3: {
                float c = this.size;
                float baseW = 0.8F * c;
                // The height is 0.952 of the width, and the offsets centre the box; at size 100 it
                // is 80 × 76.16 starting at (10, 11.92). The helper's points are joined in list
                // order and the outline is closed.
                float baseH = 0.952F * baseW;
                ArrayList<PointF> pts = new ArrayList<>();
                BrushFactory.fillPolygonPoints(pts, baseW, baseH, (c - baseW) * 0.5F, (c - baseH) * 0.5F);
                LazyValue lazyValue = pathCache;
                ((Path) lazyValue.getValue()).reset();
                Path path = (Path) lazyValue.getValue();
                int count = pts.size();
                for (int i = 0; i < count; i++) {
                    PointF point = pts.get(i);
                    if (i == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 4: {
                float c = this.size;
                float left = 0.1F * c;
                float top = 0.27F * c;
                float right = 0.9F * c;
                float bottom = c * 0.73F;
                // At size 100 the box is 10–90 × 27–73 with h = 46. That gives the four vertices
                // (19.2, 38.96), (73.9, 27), (90, 73) and (10, 73).
                float h = bottom - top;
                PointF p1 = new PointF(0.2F * h + left, 0.26F * h + top);
                PointF p22 = new PointF(right - h * 0.35F, top);
                PointF p32 = new PointF(right, bottom);
                PointF p4 = new PointF(left, bottom);
                Path pPenta = pathPentagon();
                pPenta.reset();
                pPenta.moveTo(p1.x, p1.y);
                pPenta.lineTo(p22.x, p22.y);
                pPenta.lineTo(p32.x, p32.y);
                pPenta.lineTo(p4.x, p4.y);
                pPenta.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 5: {
                float c = this.size;
                float baseW = c * 0.8F;
                float baseH = c * 0.6F;
                ArrayList<PointF> pts = new ArrayList<>();
                // Uses an 80 × 60 box placed at (10, 20) for size 100, with 12 as the last helper
                // argument. The loop reads exactly 12 points, so the helper must supply at least
                // that many or get throws IndexOutOfBoundsException.
                PolygonHelpers.roundedCornerPoints(pts, baseW, baseH, (c - baseW) * 0.5F, (c - baseH) * 0.5F, c * 0.12F);
                Path pBadge = pathBadgeTop();
                pBadge.reset();
                // Each corner contributes three points: start, control and end of a quadratic curve.
                for (int i = 0; i < 4; i++) {
                    // i * 3 maps corners 0–3 to list indices 0, 3, 6 and 9. Each lineTo draws the
                    // straight edge from the previous corner's end to this corner's start.
                    int base = i * 3;
                    PointF start = pts.get(base);
                    PointF control = pts.get(base + 1);
                    PointF end = pts.get(base + 2);
                    if (i == 0) {
                        pBadge.moveTo(start.x, start.y);
                    } else {
                        pBadge.lineTo(start.x, start.y);
                    }
                    pBadge.quadTo(control.x, control.y, end.x, end.y);
                }
                pBadge.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 6: {
                float c = this.size;
                float baseW = c * 0.8F;
                float baseH = c * 0.6F;
                ArrayList<PointF> pts = new ArrayList<>();
                // Same box, indexing and 12-point requirement as variant 5, but the points come
                // from innerCornerPoints and the shape is only ever stroked.
                PolygonHelpers.innerCornerPoints(pts, baseW, baseH, (c - baseW) * 0.5F, (c - baseH) * 0.5F, c * 0.12F);
                Path pBadge = pathBadgeCurve();
                pBadge.reset();
                for (int i = 0; i < 4; i++) {
                    int base = i * 3;
                    PointF start = pts.get(base);
                    PointF control = pts.get(base + 1);
                    PointF end = pts.get(base + 2);
                    if (i == 0) {
                        pBadge.moveTo(start.x, start.y);
                    } else {
                        pBadge.lineTo(start.x, start.y);
                    }
                    pBadge.quadTo(control.x, control.y, end.x, end.y);
                }
                pBadge.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 7: {
                float c = this.size;
                float baseW = c * 0.8F;
                float baseH = c * 0.6F;
                ArrayList<PointF> pts = new ArrayList<>();
                // Same 80 × 60 box and 12-unit argument as variants 5 and 6, but here every
                // returned point is joined by straight lines, however many there are.
                PolygonHelpers.bevelCornerPoints(pts, baseW, baseH, (c - baseW) * 0.5F, (c - baseH) * 0.5F, c * 0.12F);
                Path pWave = pathWave();
                pWave.reset();
                int count = pts.size();
                for (int i = 0; i < count; i++) {
                    PointF point = pts.get(i);
                    if (i == 0) {
                        pWave.moveTo(point.x, point.y);
                    } else {
                        pWave.lineTo(point.x, point.y);
                    }
                }
                pWave.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 8: {
                float c = this.size;
                // Horizontal extents come from size, while vertical ones are offsets from centerY,
                // so the shape follows centerY. At size 100 with centerY 50: top 28, bottom 72, h
                // 44, notch 8.8, tip 28.6. That puts the inward vertices at (83.2, 56.6) and
                // (16.8, 43.4), point-symmetric about the centre.
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                float h = bottom - top;
                float notch = 0.2F * h;
                float tip = h * 0.65F;
                Path pFlag = pathFlag();
                pFlag.reset();
                pFlag.moveTo(left, top);
                pFlag.lineTo(right, top);
                pFlag.lineTo(right - notch, top + tip);
                pFlag.lineTo(right, bottom);
                pFlag.lineTo(left, bottom);
                pFlag.lineTo(left + notch, bottom - tip);
                pFlag.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 9: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                // notch is half of dy. At size 100 with centerY 50, the right notch sits at (81,
                // 50) and the left at (19, 50), both on the centre line, so unlike variant 8 the
                // shape is mirror-symmetric.
                float notch = dy * 0.5F;
                Path pShield = pathShield();
                pShield.reset();
                pShield.moveTo(left, top);
                pShield.lineTo(right, top);
                pShield.lineTo(right - notch, this.centerY);
                pShield.lineTo(right, bottom);
                pShield.lineTo(left, bottom);
                pShield.lineTo(left + notch, this.centerY);
                pShield.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 10: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                Path pArrow = pathArrow();
                pArrow.reset();
                pArrow.moveTo(left, top);
                pArrow.lineTo(right, top);
                pArrow.lineTo(right, bottom);
                pArrow.lineTo(left, bottom);
                // Only the left end is notched, inward by 0.7 × dy: 15.4 at size 100, reaching x
                // 23.4 on the centre line. The right end stays square.
                pArrow.lineTo(left + dy * 0.7F, this.centerY);
                pArrow.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 11: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                // At size 100 with centerY 50: h 44, tip 8.8, notch 7.92. The outline runs
                // (8,28)→(83.2,28)→(83.2,64.08)→(92,72)→(16.8,72)→(16.8,35.92) and closes, leaving
                // a small slanted tab at the bottom right and the top left.
                float h = dy * 2.0F;
                float tip = 0.2F * h;
                float notch = h * 0.18F;
                Path pArrowL = pathArrowLeft();
                pArrowL.reset();
                pArrowL.moveTo(left, top);
                float innerRight = right - tip;
                pArrowL.lineTo(innerRight, top);
                pArrowL.lineTo(innerRight, bottom - notch);
                pArrowL.lineTo(right, bottom);
                float innerLeft = left + tip;
                pArrowL.lineTo(innerLeft, bottom);
                pArrowL.lineTo(innerLeft, top + notch);
                pArrowL.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 12: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                float h = dy * 2.0F;
                Path pArrowR = pathArrowRight();
                pArrowR.reset();
                pArrowR.moveTo(left, top);
                pArrowR.lineTo(right, top);
                pArrowR.lineTo(right, bottom);
                // Keeps the full rectangle on the right but steps the left side in to x 16.8. The
                // closing edge slants from (16.8, 35.92) back to (8, 28), at size 100 with centerY
                // 50.
                float innerLeft = left + 0.2F * h;
                pArrowR.lineTo(innerLeft, bottom);
                pArrowR.lineTo(innerLeft, top + h * 0.18F);
                pArrowR.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 13: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                float h = dy * 2.0F;
                // At size 100 with centerY 50, inset is 13.2 and flat is 30.8. The vertices are
                // (21.2,28), (78.8,28), (92,58.8), (78.8,72), (21.2,72) and (8,41.2); the right
                // side point sits below centre and the left one above.
                float inset = 0.3F * h;
                float flat = h * 0.7F;
                Path pHex = pathHexagon();
                pHex.reset();
                pHex.moveTo(left + inset, top);
                pHex.lineTo(right - inset, top);
                pHex.lineTo(right, top + flat);
                pHex.lineTo(right - inset, bottom);
                pHex.lineTo(left + inset, bottom);
                pHex.lineTo(left, bottom - flat);
                pHex.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 14: {
                float c = this.size;
                float dy = 0.22F * c;
                float left = 0.08F * c;
                float cy = this.centerY;
                float top = cy - dy;
                float right = c * 0.92F;
                float bottom = cy + dy;
                // Uses the same inset as variant 13 (13.2 at size 100), but both side points lie
                // on centerY, so the hexagon is symmetric about both axes.
                float inset = dy * 2.0F * 0.3F;
                Path pDiamond = pathDiamond();
                pDiamond.reset();
                pDiamond.moveTo(left + inset, top);
                pDiamond.lineTo(right - inset, top);
                pDiamond.lineTo(right, this.centerY);
                pDiamond.lineTo(right - inset, bottom);
                pDiamond.lineTo(left + inset, bottom);
                pDiamond.lineTo(left, this.centerY);
                pDiamond.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 15: {
                float c = this.size;
                float baseW = 0.8F * c;
                ArrayList<PointF> pts = new ArrayList<>();
                // Uses the same 80-wide box and 0.952 height ratio as variant 3 to place the
                // origin at (10, 11.92) for size 100, though only the width is passed to the
                // helper. The returned points are joined in order and the outline is closed.
                BrushFactory.fillStarPoints(pts, baseW, (c - baseW) * 0.5F, (c - 0.952F * baseW) * 0.5F);
                Path pStar = pathStar();
                pStar.reset();
                int count = pts.size();
                for (int i = 0; i < count; i++) {
                    PointF point = pts.get(i);
                    if (i == 0) {
                        pStar.moveTo(point.x, point.y);
                    } else {
                        pStar.lineTo(point.x, point.y);
                    }
                }
                pStar.close();
                // This outline is the thinnest used, along with variants 0 and 1: 2% of size. The
                // other outline variants use 3% or 4%.
                strokePaint.setStrokeWidth(this.size * 0.02F);
                return;
            }
            case 16: {
                float c = this.size;
                // Every offset below has the form k × scale / 0.5, i.e. 2k × scale. At size 100,
                // scale is 53.2 and the factor is 106.4, so the outline starts at (10 − 3.192, 22)
                // = (6.808, 22). The left edge is x 5.212, the shoulder y is 23.596, and bodyB =
                // bodyT + scale = 75.2. The curves reach a few units past bodyL and bodyR.
                float scale = 0.76F * c * 0.7F;
                float bodyL = 0.1F * c;
                float bodyR = 0.9F * c;
                float bodyT = c * 0.22F;
                Path pFish = pathFish();
                pFish.reset();
                pFish.moveTo(-0.030000001F * scale / 0.5F + bodyL, bodyT + 0.0F);
                float leftEdge = -0.045F * scale / 0.5F + bodyL;
                float shoulder = bodyT + 0.015000001F * scale / 0.5F;
                pFish.lineTo(leftEdge, shoulder);
                pFish.cubicTo(bodyL + 0.07000001F * scale / 0.5F, bodyT + 0.075F * scale / 0.5F, bodyL - 0.13F * scale / 0.5F, bodyT + 0.10000001F * scale / 0.5F, leftEdge, bodyT + 0.26999998F * scale / 0.5F);
                float bodyB = bodyT + scale * 0.5F / 0.5F;
                pFish.cubicTo(bodyL + 0.019999996F * scale / 0.5F, bodyT + 0.39500004F * scale / 0.5F, bodyL - 0.095000006F * scale / 0.5F, bodyT + 0.445F * scale / 0.5F, bodyL - 0.07000001F * scale / 0.5F, bodyB);
                pFish.lineTo(bodyR + 0.060000002F * scale / 0.5F, bodyB);
                pFish.lineTo(bodyR + 0.07499999F * scale / 0.5F, bodyT + 0.485F * scale / 0.5F);
                float rightEdge = bodyR + 0.06999999F * scale / 0.5F;
                pFish.cubicTo(bodyR - 0.060000002F * scale / 0.5F, bodyT + 0.40500003F * scale / 0.5F, bodyR + 0.120000005F * scale / 0.5F, bodyT + 0.35000002F * scale / 0.5F, rightEdge, bodyT + 0.23F * scale / 0.5F);
                pFish.cubicTo(bodyR + 0.014999986F * scale / 0.5F, bodyT + 0.114999995F * scale / 0.5F, bodyR + 0.099999964F * scale / 0.5F, bodyT + 0.07000001F * scale / 0.5F, bodyR + 0.08499998F * scale / 0.5F, shoulder);
                pFish.lineTo(rightEdge, bodyT + scale * 0.0F / 0.5F);
                pFish.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 17: {
                float c = this.size;
                RectF bounds = new RectF(0.25F * c, 0.23F * c, 0.9F * c, c * 0.77F);
                // At size 100 the outline is (25,23)→(90,23)→(90,77)→(5,77). The right edge is
                // upright at x 90, while the left edge slants out by tip = 20 at the bottom.
                float tip = this.size * 0.2F;
                Path fp = pathFrame();
                fp.reset();
                fp.moveTo(bounds.left, bounds.top);
                fp.lineTo(bounds.right, bounds.top);
                fp.lineTo(bounds.right, bounds.bottom);
                fp.lineTo(bounds.left - tip, bounds.bottom);
                fp.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 18: {
                Path pT = pathTriangle();
                pT.reset();
                // At size 100 this is an isosceles triangle with its apex at (50,20) and its base
                // from (15,80) to (85,80).
                pT.moveTo(0.5F * size, size * 0.2F);
                pT.lineTo(0.85F * size, size * 0.8F);
                pT.lineTo(0.15F * size, size * 0.8F);
                pT.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 19: {
                Path ptd = pathTriangleDown();
                ptd.reset();
                // The apex (65,27) lies right of the base midpoint (50,73), so this triangle leans
                // right; its base runs from x 10 to 90 at size 100.
                ptd.moveTo(0.65F * size, size * 0.27F);
                ptd.lineTo(0.9F * size, size * 0.73F);
                ptd.lineTo(0.1F * size, size * 0.73F);
                ptd.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 20: {
                Path pc = pathCorner();
                pc.reset();
                // At size 100 this is a right triangle with the right angle at the top-left
                // (15,20) and legs to (85,20) and (15,80).
                pc.moveTo(size * 0.15F, size * 0.2F);
                pc.lineTo(0.85F * size, size * 0.2F);
                pc.lineTo(0.15F * size, size * 0.8F);
                pc.close();
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 21: {
                Path path = pathArc();
                path.reset();
                // Starts at the bottom of the inner circle (radius 16 about (50,50) at size 100)
                // and sweeps 270° clockwise to its right point (66,50). It then steps in to
                // (56,50) and zigzags through (73,65) and (90,50) to (80,50). Next it sweeps the
                // outer circle (radius 30) 260° counter-clockwise from its right point, and close
                // joins back to the start. Android arc angles start at 3 o'clock, and positive
                // sweeps run clockwise.
                path.moveTo(size * 0.5F, size * 0.66F);
                path.arcTo(new RectF(0.34F * size, 0.34F * size, size * 0.66F, size * 0.66F), 90.0F, 270.0F);
                path.lineTo(0.56F * size, size * 0.5F);
                path.lineTo(0.73F * size, size * 0.65F);
                path.lineTo(0.9F * size, size * 0.5F);
                path.lineTo(size * 0.8F, size * 0.5F);
                path.arcTo(new RectF(0.2F * size, 0.2F * size, size * 0.8F, size * 0.8F), 0.0F, -260.0F);
                path.close();
                strokePaint.setStrokeWidth(this.size * 0.03F);
                return;
            }
            case 22: {
                Path path = pathPattern();
                path.reset();
                // Builds two closed contours at size 100. The outer one is a pentagon spanning x
                // 15–85 and y 30–70, with its point at (15,50). The second is a 12-vertex contour
                // spanning x 44.3–69.7 and y 37.3–62.7, wholly inside the first. Since the shape
                // is only filled, whether the inner contour shows as a hole depends on the path's
                // fill type and the contours' directions.
                path.moveTo(0.15F * size, size * 0.5F);
                path.lineTo(size * 0.35F, size * 0.7F);
                path.lineTo(size * 0.85F, size * 0.7F);
                path.lineTo(0.85F * size, size * 0.3F);
                path.lineTo(0.35F * size, size * 0.3F);
                path.close();
                path.moveTo(size * 0.485F, size * 0.373F);
                path.lineTo(size * 0.57F, size * 0.458F);
                path.lineTo(size * 0.655F, size * 0.373F);
                path.lineTo(size * 0.697F, size * 0.415F);
                path.lineTo(0.612F * size, size * 0.5F);
                path.lineTo(0.697F * size, size * 0.585F);
                path.lineTo(0.655F * size, size * 0.627F);
                path.lineTo(0.57F * size, size * 0.542F);
                path.lineTo(0.485F * size, size * 0.627F);
                path.lineTo(size * 0.443F, size * 0.585F);
                path.lineTo(0.528F * size, size * 0.5F);
                path.lineTo(0.443F * size, size * 0.415F);
                path.close();
                return;
            }
            case 23: {
                Path ps = pathSlash();
                ps.reset();
                // Builds two open subpaths at size 100. The first is an L from (35,25) down to
                // (35,50) and right to (80,50). The second is a chevron (62,35)→(80,50)→(62,65)
                // whose tip meets the L's end. Variant 23 draws them with strokePaint only.
                ps.moveTo(size * 0.35F, size * 0.25F);
                ps.lineTo(size * 0.35F, size * 0.5F);
                ps.lineTo(size * 0.8F, size * 0.5F);
                ps.moveTo(size * 0.62F, size * 0.35F);
                ps.lineTo(0.8F * size, size * 0.5F);
                ps.lineTo(0.62F * size, size * 0.65F);
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 24: {
                Path pd = pathDoubleBox();
                pd.reset();
                // Builds six closed contours, filled only, at size 100. The top is a bar from y 15
                // to 18 whose ends drop to y 30 at x 20–22 and 78–80. Below it: a base bar 35–65 ×
                // 80–85, a block 42–58 × 21–31, uprights 42–52 and 55–58 over y 34–65, and a
                // downward triangle (42,68)→(50,78)→(58,68). No stroke width is set because
                // nothing strokes this shape.
                pd.moveTo(size * 0.2F, size * 0.15F);
                pd.lineTo(size * 0.8F, size * 0.15F);
                pd.lineTo(size * 0.8F, size * 0.3F);
                pd.lineTo(size * 0.78F, size * 0.3F);
                pd.lineTo(size * 0.65F, size * 0.18F);
                pd.lineTo(size * 0.35F, size * 0.18F);
                pd.lineTo(0.22F * size, size * 0.3F);
                pd.lineTo(0.2F * size, size * 0.3F);
                pd.close();
                pd.moveTo(size * 0.35F, size * 0.8F);
                pd.lineTo(0.35F * size, size * 0.85F);
                pd.lineTo(size * 0.65F, size * 0.85F);
                pd.lineTo(size * 0.65F, size * 0.8F);
                pd.close();
                pd.moveTo(size * 0.42F, size * 0.21F);
                pd.lineTo(size * 0.42F, size * 0.31F);
                pd.lineTo(size * 0.58F, size * 0.31F);
                pd.lineTo(size * 0.58F, size * 0.21F);
                pd.close();
                pd.moveTo(size * 0.42F, size * 0.34F);
                pd.lineTo(size * 0.42F, size * 0.65F);
                pd.lineTo(size * 0.52F, size * 0.65F);
                pd.lineTo(0.52F * size, size * 0.34F);
                pd.close();
                pd.moveTo(size * 0.55F, size * 0.34F);
                pd.lineTo(0.55F * size, size * 0.65F);
                pd.lineTo(size * 0.58F, size * 0.65F);
                pd.lineTo(size * 0.58F, size * 0.34F);
                pd.close();
                pd.moveTo(0.42F * size, size * 0.68F);
                pd.lineTo(0.5F * size, size * 0.78F);
                pd.lineTo(0.58F * size, size * 0.68F);
                pd.close();
                return;
            }
            case 25:
                // All of variant 25's setup, including the stroke width, lives in
                // buildArrowLinePath.
                buildArrowLinePath();
                return;
            case 26: {
                Path pk2 = pathCheck();
                pk2.reset();
                pk2.moveTo(size * 0.8F, size * 0.3F);
                // mid serves as both coordinates, so the second point is (70,70) at size 100. The
                // polyline runs (80,30)→(70,70)→(45,20)→(20,80); it is never closed and is only
                // stroked.
                float mid = this.size * 0.7F;
                pk2.lineTo(mid, mid);
                pk2.lineTo(0.45F * size, size * 0.2F);
                pk2.lineTo(0.2F * size, size * 0.8F);
                strokePaint.setStrokeWidth(this.size * 0.04F);
                return;
            }
            case 27:
                buildBarsPath();
                return;
            case 28:
                // Variant 28 updates a RectF rather than a Path, so it only works when the cache
                // was created with a factory that yields a RectF.
                buildBoundsRect();
                return;
            default: {
                // Builds four closed contours at size 100: a small triangle (50,100), (40,85),
                // (60,85) at the bottom, two uprights at x 40–50 and 55–60 over y 25–80, and a cap
                // at x 40–60, y 10–20. drawIcon rotates the canvas 30 degrees about the centre
                // before handing this shape on.
                float c = this.size;
                float leftX = 0.4F * c;
                float rightX = c * 0.6F;
                Path xPath = pathX();
                xPath.reset();
                xPath.moveTo(size * 0.5F, size);
                xPath.lineTo(leftX, this.size * 0.85F);
                xPath.lineTo(rightX, this.size * 0.85F);
                xPath.close();
                xPath.moveTo(leftX, this.size * 0.8F);
                xPath.lineTo(size * 0.5F, size * 0.8F);
                xPath.lineTo(0.5F * size, size * 0.25F);
                xPath.lineTo(leftX, this.size * 0.25F);
                xPath.close();
                xPath.moveTo(size * 0.55F, size * 0.8F);
                xPath.lineTo(rightX, this.size * 0.8F);
                xPath.lineTo(rightX, this.size * 0.25F);
                xPath.lineTo(0.55F * size, size * 0.25F);
                xPath.close();
                xPath.moveTo(leftX, this.size * 0.2F);
                xPath.lineTo(rightX, this.size * 0.2F);
                xPath.lineTo(rightX, this.size * 0.1F);
                xPath.lineTo(leftX, this.size * 0.1F);
                xPath.close();
                return;
            }
        }
    }

    /**
     * Only variant 21 changes colours here. strokePaint gets 0xFFFFFFFF (opaque white) and
     * fillPaint gets 0xAAAA0000, both passed as long values to PaintUtils.setColor. For every
     * other variant this method does nothing, and the base implementation is not called.
     */
    @Override
    public void applyColors() {
        if (variant == 21) {
            PaintUtils.setColor(strokePaint, 0xFFFFFFFFL);
            PaintUtils.setColor(fillPaint, 0xAAAA0000L);
        }
    }

    /**
     * Each accessor below returns the same pathCache object cast to Path; the names only mark
     * which variant's code calls them. If the cache holds a RectF, as variant 28's does, any of
     * them throws ClassCastException. buildPath writes through one accessor and drawIcon reads
     * through another, so both rely on getValue returning the same object every time.
     */
    public Path pathArrowLine() {
        return (Path) pathCache.getValue();
    }

    public Path pathPattern() {
        return (Path) pathCache.getValue();
    }

    public Path pathCheck() {
        return (Path) pathCache.getValue();
    }

    public Path pathBars() {
        return (Path) pathCache.getValue();
    }

    /**
     * The default variants build this shape and drawIcon hands it, rotated, to Logger2.drawPath.
     */
    public Path pathX() {
        return (Path) pathCache.getValue();
    }

    public Path pathArc() {
        return (Path) pathCache.getValue();
    }

    public Path pathCross2() {
        return (Path) pathCache.getValue();
    }

    public Path pathPentagon() {
        return (Path) pathCache.getValue();
    }

    public Path pathBadgeTop() {
        return (Path) pathCache.getValue();
    }

    public Path pathBadgeCurve() {
        return (Path) pathCache.getValue();
    }

    public Path pathWave() {
        return (Path) pathCache.getValue();
    }

    public Path pathFlag() {
        return (Path) pathCache.getValue();
    }

    public Path pathSlash() {
        return (Path) pathCache.getValue();
    }

    public Path pathShield() {
        return (Path) pathCache.getValue();
    }

    public Path pathArrow() {
        return (Path) pathCache.getValue();
    }

    public Path pathArrowLeft() {
        return (Path) pathCache.getValue();
    }

    public Path pathArrowRight() {
        return (Path) pathCache.getValue();
    }

    public Path pathHexagon() {
        return (Path) pathCache.getValue();
    }

    public Path pathDiamond() {
        return (Path) pathCache.getValue();
    }

    public Path pathStar() {
        return (Path) pathCache.getValue();
    }

    public Path pathFish() {
        return (Path) pathCache.getValue();
    }

    public Path pathFrame() {
        return (Path) pathCache.getValue();
    }

    public Path pathTriangle() {
        return (Path) pathCache.getValue();
    }

    public Path pathTriangleDown() {
        return (Path) pathCache.getValue();
    }

    public Path pathCorner() {
        return (Path) pathCache.getValue();
    }

    /**
     * Only variant 24 uses this accessor. Its cache comes from PathSource(9) with the int
     * constructor and from PathFactory(22) with the byte constructor.
     */
    public Path pathDoubleBox() {
        return (Path) pathCache.getValue();
    }
}
