/*
 * Draws one of three framed icons from three lazily created paths and two stroke widths. layout()
 * rebuilds every path and both widths from size, so it must run before draw(). draw() fills one
 * path and strokes the other two, changing the shared stroke paint's width between them. Variants
 * 0 and 1 build open corner brackets with small filled corner triangles; the default builds nested
 * rounded squares and an L-shaped filled band. Several getters return the same three objects under
 * different names, so a path built through one getter may be drawn through another.
 */
package app.shape;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Path;

import app.crop.PoolFactory;
import app.icons3.BaseIcon;

public final class PathIcon extends BaseIcon {
    /**
     * Stroke widths set by layout(); what each one applies to depends on which path draw() pairs
     * it with in the current variant.
     */
    public float innerStroke;
    public float outerStroke;
    /**
     * Each LazyValue is cast to Path on every access, so its supplier must yield a Path.
     */
    public final LazyValue framePath;
    public final LazyValue detailPath;
    public final LazyValue cornerPath;

    public final int variant;

    @Override
    public final void draw(Canvas canvas) {
        // Each case sets the stroke width just before the path that needs it, because both stroked
        // paths share strokePaint. Dropping a setStrokeWidth call would draw that path at the
        // other path's width.
        switch (this.variant) {
            case 0:
                // Variant 0 draws the filled corner triangles, then detailPath at outerStroke,
                // then framePath (via getCornerOuterPath) at innerStroke.
                canvas.drawPath(getCornerPath(), fillPaint);
                strokePaint.setStrokeWidth(this.outerStroke);
                canvas.drawPath(getDetailPath(), strokePaint);
                strokePaint.setStrokeWidth(this.innerStroke);
                canvas.drawPath(getCornerOuterPath(), strokePaint);
                return;
            case 1:
                // Variant 1 pairs the widths the other way round: detailPath at innerStroke and
                // framePath at outerStroke.
                canvas.drawPath(getCornerHighlightPath(), fillPaint);
                strokePaint.setStrokeWidth(this.innerStroke);
                canvas.drawPath(getDetailTopPath(), strokePaint);
                strokePaint.setStrokeWidth(this.outerStroke);
                canvas.drawPath(getFrameEdgePath(), strokePaint);
                return;
            default:
                // Default: the small rounded square at outerStroke (0.03 of size), the large one
                // at innerStroke (0.04 of size), then the filled band last so it lies over both.
                strokePaint.setStrokeWidth(this.outerStroke);
                canvas.drawPath(getDetailPath(), strokePaint);
                strokePaint.setStrokeWidth(this.innerStroke);
                canvas.drawPath(getFramePath(), strokePaint);
                canvas.drawPath(getCornerShadowPath(), fillPaint);
                return;
        }
    }

    @Override
    public final void layout() {
        switch (this.variant) {
            case 0:
                // Uses an inner rectangle with left 0.14, top 0.27, right 0.86 and bottom 0.73 of
                // size, and an outer one from 0.07, 0.2 to 0.93, 0.8. Arm lengths are 70% of the
                // inner width and height; at size 100, armX = (86 − 14) × 0.7 = 50.4 and armY =
                // (73 − 27) × 0.7 = 32.2.
                float side = this.size;
                float innerTop = 0.27f * side;
                float innerRight = 0.86f * side;
                float innerBottom = 0.73f * side;
                float outerLeft = side * 0.07f;
                float outerTop = 0.2f * side;
                float outerRight = 0.93f * side;
                float outerBottom = side * 0.8f;
                float armX = (innerRight - (0.14f * side)) * 0.7f;
                float armY = (innerBottom - innerTop) * 0.7f;
                // At size 100, detailPath gets two L-shaped open brackets. One runs from (86,
                // 47.8) down to (86, 80) and left to (7, 80). The other runs from (14, 52.2) up to
                // (14, 20) and right to (93, 20).
                getDetailPath().reset();
                getDetailPath().moveTo(innerRight, outerBottom - armY);
                getDetailPath().lineTo(innerRight, outerBottom);
                getDetailPath().lineTo(outerLeft, outerBottom);
                getDetailPath().moveTo(0.14f * side, armY + outerTop);
                getDetailPath().lineTo(0.14f * side, outerTop);
                getDetailPath().lineTo(outerRight, outerTop);
                // framePath gets the crossing pair: from (42.6, 27) to (93, 27) down to (93, 80),
                // and from (57.4, 73) to (7, 73) up to (7, 20). Each path is reset first so
                // repeated layouts do not stack segments.
                getCornerOuterPath().reset();
                getCornerOuterPath().moveTo(outerRight - armX, innerTop);
                getCornerOuterPath().lineTo(outerRight, innerTop);
                getCornerOuterPath().lineTo(outerRight, outerBottom);
                getCornerOuterPath().moveTo(outerLeft + armX, innerBottom);
                getCornerOuterPath().lineTo(outerLeft, innerBottom);
                getCornerOuterPath().lineTo(outerLeft, outerTop);
                // innerStroke is 0.025 of size and outerStroke 1.6 times that, 2.5 and 4 at size
                // 100.
                float stroke = this.size * 0.025f;
                this.innerStroke = stroke;
                this.outerStroke = stroke * 1.6f;
                float tick = this.size * 0.1f;
                // The triangles are inset 0.04 of size plus half of outerStroke so they clear the
                // thick bracket stroke. At size 100 the inset is 6, which puts their right-angle
                // corners at (80, 74) and (20, 26), with legs of 10.
                float inset = (0.04f * this.size) + (this.outerStroke * 0.5f);
                float markLeft = (0.14f * this.size) + inset;
                float markTop = outerTop + inset;
                float markRight = innerRight - inset;
                float markBottom = outerBottom - inset;
                getCornerPath().reset();
                getCornerPath().moveTo(markRight, markBottom - tick);
                getCornerPath().lineTo(markRight, markBottom);
                getCornerPath().lineTo(markRight - tick, markBottom);
                // Each triangle is closed so the fill covers its whole area.
                getCornerPath().close();
                getCornerPath().moveTo(markLeft, markTop + tick);
                getCornerPath().lineTo(markLeft, markTop);
                getCornerPath().lineTo(markLeft + tick, markTop);
                getCornerPath().close();
                return;
            case 1:
                float extent = this.size;
                // Variant 1's detailPath brackets the rectangle 0.12, 0.25 to 0.88, 0.75 of size
                // with arms 70% of its sides. At size 100, armX is 53.2 and armY is 35, giving
                // (88, 40)–(88, 75)–(34.8, 75) and (12, 60)–(12, 25)–(65.2, 25).
                float smallLeft = 0.12f * extent;
                float smallTop = 0.25f * extent;
                float smallRight = 0.88f * extent;
                float smallBottom = extent * 0.75f;
                float smallArmX = (smallRight - smallLeft) * 0.7f;
                float smallArmY = (smallBottom - smallTop) * 0.7f;
                getDetailTopPath().reset();
                getDetailTopPath().moveTo(smallRight, smallBottom - smallArmY);
                getDetailTopPath().lineTo(smallRight, smallBottom);
                getDetailTopPath().lineTo(smallRight - smallArmX, smallBottom);
                getDetailTopPath().moveTo(smallLeft, smallArmY + smallTop);
                getDetailTopPath().lineTo(smallLeft, smallTop);
                getDetailTopPath().lineTo(smallLeft + smallArmX, smallTop);
                float baseStroke = this.size * 0.025f;
                this.innerStroke = baseStroke;
                // Widths are 2.5 and 3.5 at size 100. The triangle inset here uses half of
                // innerStroke, the width detailPath is drawn with, so it is 5.25, and the corners
                // land at (82.75, 69.75) and (17.25, 30.25).
                this.outerStroke = baseStroke * 1.4f;
                float tickLength = this.size * 0.1f;
                float markInset = (0.04f * this.size) + (this.innerStroke * 0.5f);
                float tickLeft = (0.12f * this.size) + markInset;
                float tickTop = smallTop + markInset;
                float tickRight = smallRight - markInset;
                float tickBottom = smallBottom - markInset;
                getCornerHighlightPath().reset();
                getCornerHighlightPath().moveTo(tickRight, tickBottom - tickLength);
                getCornerHighlightPath().lineTo(tickRight, tickBottom);
                getCornerHighlightPath().lineTo(tickRight - tickLength, tickBottom);
                getCornerHighlightPath().close();
                getCornerHighlightPath().moveTo(tickLeft, tickTop + tickLength);
                getCornerHighlightPath().lineTo(tickLeft, tickTop);
                getCornerHighlightPath().lineTo(tickLeft + tickLength, tickTop);
                getCornerHighlightPath().close();
                // framePath brackets the outer rectangle 0.07, 0.2 to 0.93, 0.8 at the top-right
                // and bottom-left corners. At size 100, armX is 60.2 and armY is 42, giving (32.8,
                // 20)–(93, 20)–(93, 62) and (67.2, 80)–(7, 80)–(7, 38).
                float outerSize = this.size;
                float largeLeft = 0.07f * outerSize;
                float largeTop = 0.2f * outerSize;
                float largeRight = 0.93f * outerSize;
                float largeBottom = outerSize * 0.8f;
                float largeArmX = (largeRight - largeLeft) * 0.7f;
                float largeArmY = (largeBottom - largeTop) * 0.7f;
                getFrameEdgePath().reset();
                getFrameEdgePath().moveTo(largeRight - largeArmX, largeTop);
                getFrameEdgePath().lineTo(largeRight, largeTop);
                getFrameEdgePath().lineTo(largeRight, largeArmY + largeTop);
                getFrameEdgePath().moveTo(largeArmX + largeLeft, largeBottom);
                getFrameEdgePath().lineTo(largeLeft, largeBottom);
                getFrameEdgePath().lineTo(largeLeft, largeBottom - largeArmY);
                return;
            default:
                float unit = this.size;
                // Builds a rounded square from 0.22 to 0.63 of size. Each quadTo uses the square's
                // true corner as control point, so corners are eased over 0.065 of size.
                getDetailPath().reset();
                getDetailPath().moveTo(0.22f * unit, 0.285f * unit);
                getDetailPath().quadTo(0.22f * unit, 0.22f * unit, 0.285f * unit, 0.22f * unit);
                getDetailPath().lineTo(0.565f * unit, 0.22f * unit);
                getDetailPath().quadTo(0.63f * unit, 0.22f * unit, 0.63f * unit, 0.285f * unit);
                getDetailPath().lineTo(0.63f * unit, 0.565f * unit);
                getDetailPath().quadTo(0.63f * unit, 0.63f * unit, 0.565f * unit, 0.63f * unit);
                getDetailPath().lineTo(0.285f * unit, 0.63f * unit);
                getDetailPath().quadTo(0.22f * unit, 0.63f * unit, 0.22f * unit, 0.565f * unit);
                getDetailPath().close();
                this.outerStroke = this.size * 0.03f;
                // Builds a larger rounded square from 0.1 to 0.9 of size, with corners eased over
                // 0.12 of size.
                getFramePath().reset();
                getFramePath().moveTo(0.1f * unit, 0.22f * unit);
                getFramePath().quadTo(0.1f * unit, 0.1f * unit, 0.22f * unit, 0.1f * unit);
                getFramePath().lineTo(0.78f * unit, 0.1f * unit);
                getFramePath().quadTo(0.9f * unit, 0.1f * unit, 0.9f * unit, 0.22f * unit);
                getFramePath().lineTo(0.9f * unit, 0.78f * unit);
                getFramePath().quadTo(0.9f * unit, 0.9f * unit, 0.78f * unit, 0.9f * unit);
                getFramePath().lineTo(0.22f * unit, 0.9f * unit);
                getFramePath().quadTo(0.1f * unit, 0.9f * unit, 0.1f * unit, 0.78f * unit);
                getFramePath().close();
                this.innerStroke = this.size * 0.04f;
                // Builds a closed band that follows the right and bottom sides of a rounded box
                // from 0.35 to 0.8 of size, then returns along y = 0.7 and x = 0.7 with a rounded
                // inner corner. Filled, it is an L below and right of the small square.
                getCornerShadowPath().reset();
                getCornerShadowPath().moveTo(0.7f * unit, 0.35f * unit);
                getCornerShadowPath().lineTo(0.73f * unit, 0.35f * unit);
                getCornerShadowPath().quadTo(0.8f * unit, 0.35f * unit, 0.8f * unit, 0.42f * unit);
                getCornerShadowPath().lineTo(0.8f * unit, 0.7f * unit);
                getCornerShadowPath().quadTo(0.8f * unit, 0.8f * unit, 0.7f * unit, 0.8f * unit);
                getCornerShadowPath().lineTo(0.42f * unit, 0.8f * unit);
                getCornerShadowPath().quadTo(0.35f * unit, 0.8f * unit, 0.35f * unit, 0.73f * unit);
                getCornerShadowPath().lineTo(0.35f * unit, 0.7f * unit);
                getCornerShadowPath().lineTo(0.6f * unit, 0.7f * unit);
                getCornerShadowPath().quadTo(0.7f * unit, 0.7f * unit, 0.7f * unit, 0.6f * unit);
                getCornerShadowPath().close();
                return;
        }
    }

    /**
     * Default variant with colour -1; its paths come from PathFactory kinds 20, 21 and 22, each a
     * new Path.
     */
    public PathIcon() {
        super(-1);
        this.variant = 2;
        this.framePath = new LazyValue(new PathFactory(20));
        this.detailPath = new LazyValue(new PathFactory(21));
        this.cornerPath = new LazyValue(new PathFactory(22));
    }

    /**
     * Variant 1 takes its paths from PoolFactory kinds 25 to 27, and every other variant from
     * kinds 20 to 22.
     */
    public PathIcon(int color, int variant) {
        super(color);
        this.variant = variant;
        switch (variant) {
            case 1:
                this.framePath = new LazyValue(new PoolFactory(25));
                this.detailPath = new LazyValue(new PoolFactory(26));
                this.cornerPath = new LazyValue(new PoolFactory(27));
                return;
            default:
                this.framePath = new LazyValue(new PoolFactory(20));
                this.detailPath = new LazyValue(new PoolFactory(21));
                this.cornerPath = new LazyValue(new PoolFactory(22));
                return;
        }
    }

    public Path getFramePath() {
        return (Path) this.framePath.a();
    }

    /**
     * getCornerPath, getCornerHighlightPath and getCornerShadowPath all return cornerPath; the
     * names only mark which variant uses it.
     */
    public Path getCornerPath() {
        return (Path) this.cornerPath.a();
    }

    public Path getCornerHighlightPath() {
        return (Path) this.cornerPath.a();
    }

    public Path getCornerShadowPath() {
        return (Path) this.cornerPath.a();
    }

    /**
     * getDetailTopPath, getDetailPath and getDetailEdgePath all return detailPath.
     */
    public Path getDetailTopPath() {
        return (Path) this.detailPath.a();
    }

    public Path getFrameEdgePath() {
        return (Path) this.framePath.a();
    }

    public Path getDetailPath() {
        return (Path) this.detailPath.a();
    }

    public Path getDetailEdgePath() {
        return (Path) this.detailPath.a();
    }

    /**
     * Returns framePath itself, which variant 0 fills with its second bracket pair.
     */
    public Path getCornerOuterPath() {
        return (Path) this.framePath.a();
    }
}
