/*
 * Draws one of six small glyphs onto a Canvas, with the variant fixed at construction. Each
 * constructor also picks the supplier for one lazily created path. layout() must run before
 * draw(): it sizes the text, rebuilds the cached path and sets baseline, and draw() only reads
 * them. applyTextStyle() prepares alignment and typeface for the text glyphs, and
 * getStrokeStyles() limits variants 3 and 5 to fill. A single pathCache serves whichever path the
 * variant needs, so getPath() and getClipPath() hand back the same object.
 */
package app.shape;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.color.ShapeFactory;
import app.crop.PoolFactory;
import app.icons3.BaseIcon;
import app.icons3.PaintStyle;
import app.icons3.PathSource;
import app.icons3.PathSupplier;
import app.log.Logger2;
import app.paint.PaintUtils;

// Variant selects the glyph: 0 "A", 1 "Ads", 2 ring, 3 cross cut out of a circle, 4 "i", 5 "$".
public final class GlyphIcon extends BaseIcon {
    // Text baseline for the text variants; stroke width (variant 2) or circle radius (variant 3) otherwise.
    public float baseline;
    /**
     * Holds the one Path this icon rebuilds on each layout; every access casts its value to Path,
     * so the supplier chosen in the constructor must yield a Path.
     */
    public final LazyValue pathCache;
    public final int variant;

    /**
     * Renders from the state layout() left behind: text is drawn at centerX and baseline, and the
     * cached path is stroked or filled around it.
     */
    @Override
    public final void draw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                canvas.drawText("A", this.centerX, this.baseline, fillPaint);
                canvas.drawPath(getPath(), strokePaint);
                return;
            case 1:
                canvas.drawText("Ads", this.centerX, this.baseline, fillPaint);
                canvas.drawPath((Path) this.pathCache.a(), strokePaint);
                return;
            case 2:
                canvas.drawPath((Path) this.pathCache.a(), fillPaint);
                if (!isFillOnly()) {
                    // The stroke width is set again on every draw because baseline doubles as this
                    // ring's stroke width; at size 100 the ring is stroked 4 wide.
                    strokePaint.setStrokeWidth(this.baseline);
                    canvas.drawPath((Path) this.pathCache.a(), strokePaint);
                    return;
                }
                return;
            case 3:
                canvas.save();
                // The clip is taken while the canvas is turned 45 degrees about the centre, so the
                // plus-shaped path cuts out an X. Rotating back keeps that clip and draws the
                // circle unrotated. restore() then drops the clip so later drawing is not cut.
                canvas.rotate(45.0f, this.centerX, this.centerY);
                Path path = getClipPath();
                canvas.clipOutPath(path);
                canvas.rotate(-45.0f, this.centerX, this.centerY);
                canvas.drawCircle(this.centerX, this.centerY, this.baseline, fillPaint);
                canvas.restore();
                return;
            case 4:
                canvas.drawText("i", this.centerX, this.baseline, fillPaint);
                canvas.drawPath((Path) this.pathCache.a(), strokePaint);
                return;
            default:
                // Fills the disc in one colour, then switches the shared fill paint to a second
                // colour for the "$"; the paint keeps that second colour after this call.
                PaintUtils.setColor(fillPaint, 4294951168L);
                canvas.drawPath((Path) this.pathCache.a(), fillPaint);
                PaintUtils.setColor(fillPaint, 4294967295L);
                canvas.drawText("$", this.centerX, this.baseline, fillPaint);
                return;
        }
    }

    @Override
    public final void layout() {
        switch (this.variant) {
            case 0:
                // Text size is 0.6 of size and the baseline sits 0.35 of that below centerY. At
                // size 100 the text is 60 and the baseline is centerY + 21. The path is two
                // mid-height rules, from 5 to 30 and from 70 to 95, flanking the letter, stroked 3
                // wide.
                float sz = 0.6f * this.size;
                fillPaint.setTextSize(sz);
                this.baseline = centerY + (0.35f * sz);
                getPath().reset();
                getPath().moveTo(0.05f * this.size, 0.5f * this.size);
                getPath().lineTo(0.3f * this.size, 0.5f * this.size);
                getPath().moveTo(0.7f * this.size, 0.5f * this.size);
                getPath().lineTo(0.95f * this.size, 0.5f * this.size);
                strokePaint.setStrokeWidth(0.03f * this.size);
                return;
            case 1:
                float textSize = 0.4f * this.size;
                fillPaint.setTextSize(textSize);
                // Measures the laid-out "Ads" so its height can be passed with size to
                // Logger2.computeBaseline.
                Rect bounds = new Rect();
                fillPaint.getTextBounds("Ads", 0, 3, bounds);
                this.baseline = Logger2.computeBaseline(this.size, bounds.height(), 0.5f, bounds.height());
                ((Path) this.pathCache.a()).reset();
                ((Path) this.pathCache.a()).addCircle(centerX, centerY, 0.43f * this.size, Path.Direction.CW);
                // At size 100 the ring around the text has radius 43 about the centre and is
                // stroked 5 wide.
                strokePaint.setStrokeWidth(0.05f * this.size);
                return;
            case 2:
                ((Path) this.pathCache.a()).reset();
                ((Path) this.pathCache.a()).addCircle(centerX, centerY, 0.48f * this.size, Path.Direction.CCW);
                // baseline is reused as the ring's stroke width in draw(); at size 100 that is a
                // radius-48 circle stroked 4 wide.
                this.baseline = 0.04f * this.size;
                return;
            case 3:
                // Builds a closed plus sign centred at 0.5 of size on both axes. Its arms reach
                // from 0.35 to 0.65 of size and are 0.06 of size thick (0.47 to 0.53). draw()
                // turns it into an X and clips it out of the circle. The path is reset first so
                // repeated layouts do not stack outlines.
                getClipPath().reset();
                getClipPath().moveTo(0.35f * this.size, 0.47f * this.size);
                getClipPath().lineTo(0.47f * this.size, 0.47f * this.size);
                getClipPath().lineTo(0.47f * this.size, 0.35f * this.size);
                getClipPath().lineTo(0.53f * this.size, 0.35f * this.size);
                getClipPath().lineTo(0.53f * this.size, 0.47f * this.size);
                getClipPath().lineTo(0.65f * this.size, 0.47f * this.size);
                getClipPath().lineTo(0.65f * this.size, 0.53f * this.size);
                getClipPath().lineTo(0.53f * this.size, 0.53f * this.size);
                getClipPath().lineTo(0.53f * this.size, 0.65f * this.size);
                getClipPath().lineTo(0.47f * this.size, 0.65f * this.size);
                getClipPath().lineTo(0.47f * this.size, 0.53f * this.size);
                getClipPath().lineTo(0.35f * this.size, 0.53f * this.size);
                getClipPath().close();
                // Here baseline is the radius draw() gives the circle, 30 at size 100.
                this.baseline = 0.3f * this.size;
                return;
            case 4:
                float textSize2 = 0.55f * this.size;
                fillPaint.setTextSize(textSize2);
                Rect bounds2 = new Rect();
                fillPaint.getTextBounds("i", 0, 1, bounds2);
                // Same measuring as "Ads", but for "i" at 0.55 of size, inside the same
                // radius-0.43 ring stroked 0.05 of size wide.
                this.baseline = Logger2.computeBaseline(this.size, bounds2.height(), 0.5f, bounds2.height());
                ((Path) this.pathCache.a()).reset();
                ((Path) this.pathCache.a()).addCircle(centerX, centerY, 0.43f * this.size, Path.Direction.CW);
                strokePaint.setStrokeWidth(0.05f * this.size);
                return;
            default:
                ((Path) this.pathCache.a()).reset();
                ((Path) this.pathCache.a()).addCircle(centerX, centerY, 0.45f * this.size, Path.Direction.CW);
                // The "$" is bold sans serif at 0.63 of size, with its baseline at an absolute
                // 0.73 of size rather than offset from centerY. It sits inside a disc of radius
                // 0.45 of size: at size 100, text 63, baseline 73, radius 45.
                fillPaint.setTextSize(0.63f * this.size);
                fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                this.baseline = 0.73f * this.size;
                return;
        }
    }

    /**
     * Centre alignment is what lets draw() pass centerX as the text's x position. Variants 2 and 3
     * draw no text and fall to the default. Variant 5 gets only alignment here because layout()
     * sets its bold typeface.
     */
    @Override
    public void applyTextStyle() {
        switch (this.variant) {
            case 0:
                fillPaint.setTextAlign(Paint.Align.CENTER);
                fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                return;
            case 1:
                fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                fillPaint.setTextAlign(Paint.Align.CENTER);
                return;
            case 4:
                fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                fillPaint.setTextAlign(Paint.Align.CENTER);
                return;
            case 5:
                fillPaint.setTextAlign(Paint.Align.CENTER);
                return;
            default:
                return;
        }
    }

    /**
     * Takes the variant first and a long colour narrowed to int; the long parameter is what
     * separates it from the (int, int) constructor. Variant 4 gets a PathSupplier(0) path and
     * every other variant a ShapeFactory(8) path.
     */
    public GlyphIcon(int variant, long color) {
        super((int) color);
        this.variant = variant;
        switch (variant) {
            case 4:
                this.pathCache = new LazyValue(new PathSupplier(0));
                return;
            default:
                this.pathCache = new LazyValue(new ShapeFactory(8));
                return;
        }
    }

    /**
     * Variants 3 and 5 are limited to fill only; other variants use the base class's styles.
     */
    @Override
    public PaintStyle[] getStrokeStyles() {
        switch (this.variant) {
            case 3:
                return new PaintStyle[]{PaintStyle.FILL};
            case 5:
                return new PaintStyle[]{PaintStyle.FILL};
            default:
                return super.getStrokeStyles();
        }
    }

    /**
     * Variant 2 also sets PaintStyle.STROKE, and variants 2 and 3 take their path from PathSource
     * kinds 18 and 21. Any other variant uses PoolFactory(14).
     */
    public GlyphIcon(int color, int variant) {
        super(color);
        this.variant = variant;
        switch (variant) {
            case 2:
                this.pathCache = new LazyValue(new PathSource(18));
                setPaintStyle(PaintStyle.STROKE);
                return;
            case 3:
                this.pathCache = new LazyValue(new PathSource(21));
                return;
            default:
                this.pathCache = new LazyValue(new PoolFactory(14));
                return;
        }
    }

    /**
     * Builds the "$" variant with colour -1 and a path from PathSupplier(9).
     */
    public GlyphIcon() {
        super(-1);
        this.variant = 5;
        this.pathCache = new LazyValue(new PathSupplier(9));
    }

    /**
     * Returns the same object as getPath(); the two names only mark whether the path is used as a
     * clip (variant 3) or drawn (the others).
     */
    public Path getClipPath() {
        return (Path) this.pathCache.a();
    }

    public Path getPath() {
        return (Path) this.pathCache.a();
    }
}
