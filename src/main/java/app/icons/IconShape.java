/*
 * Builds and draws one square icon whose outline is chosen by an integer variant and kept in a
 * single reusable Path. iconCode, paintStyles, configurePaint and draw each switch on the same
 * variant, and their groups agree: variants 0 and 4 to 22 stroke with strokePaint and round caps,
 * and every other value fills with fillPaint. buildPath must run before draw, because the Path
 * starts empty and draw only renders what buildPath last put into it. Stroke variants also need
 * strokePaint assigned before configurePaint, buildPath or draw, since each of them checks it for
 * null and buildPath sets its width.
 */
package app.icons;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.log.Logger2;
import app.icons3.PaintStyle;
import app.ui2.IconBase;
import app.util.AppUtils;
import com.google.android.gms.internal.play_billing.AppHelpers;

/**
 * Icon drawn from a path; the variant picks the glyph, its paint style and its code.
 * Glyph coordinates are fractions of the drawing box, and each local is named after its fraction.
 */
public final class IconShape extends IconBase {
    /**
     * The one Path shared by buildPath and draw. Every branch of buildPath resets it first, so
     * calling buildPath again replaces the old outline instead of adding a second copy; draw
     * renders it as it stands.
     */
    public final Path path;
    /**
     * Set once at construction. Values 0 to 28 have their own branches. Any other value, negatives
     * included, falls to the default branch of every switch below: code 406, a fill style and the
     * AppHelpers.J outline.
     */
    public final int variant;

    /**
     * Stores the variant and allocates an empty Path. No geometry exists until buildPath runs, so
     * a draw before that draws an empty path.
     */
    public IconShape(int iSize, int iVariant) {
        super(iSize);
        this.variant = iVariant;
        this.path = new Path();
    }

    /**
     * Maps the variant to a fixed number. Variants 1 to 22 map one to one onto 500 through 521,
     * but not in order: 4 gives 513 and 10 gives 503. Variants 23 to 28 give numbers between 400
     * and 410, and 0 gives 0.
     */
    @Override // app.icons.IconBase
    public final int iconCode() {
        switch (this.variant) {
            case 0:
                // Variant 0 is the only case that returns a number outside the 400s and 500s.
                return 0;
            case 1:
                return 500;
            case 2:
                return 501;
            case 3:
                return 502;
            case 4:
                return 513;
            case 5:
                return 508;
            case 6:
                return 520;
            case 7:
                return 511;
            case 8:
                return 517;
            case 9:
                return 518;
            case 10:
                return 503;
            case 11:
                return 521;
            case 12:
                return 510;
            case 13:
                return 505;
            case 14:
                return 515;
            case 15:
                return 516;
            case 16:
                return 504;
            case 17:
                return 512;
            case 18:
                return 506;
            case 19:
                return 519;
            case 20:
                return 514;
            case 21:
                return 509;
            case 22:
                return 507;
            case 23:
                return 410;
            case 24:
                return 400;
            case 25:
                return 403;
            case 26:
                return 409;
            case 27:
                return 402;
            case 28:
                return 404;
            default:
                // Reached by any variant outside 0 to 28, negatives included. No explicit case
                // returns 406, so this number marks the default outline built by AppHelpers.J.
                return 406;
        }
    }

    /**
     * Returns a one-element array naming the paint a variant uses. The array is new on each call,
     * so a caller that changes it cannot affect later calls. The STROKE group is the same set of
     * variants that draw renders with strokePaint and configurePaint gives round caps, so a new
     * variant has to be added to all three switches.
     */
    @Override // app.icons.IconBase
    public final PaintStyle[] paintStyles() {
        switch (this.variant) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return new PaintStyle[]{PaintStyle.STROKE};
            // These labels fall through to default, so variants 1 to 3 and 23 to 28 get the same
            // FILL result as any unknown variant.
            case 1:
            case 2:
            case 3:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                return new PaintStyle[]{PaintStyle.FILL};
        }
    }

    /**
     * Gives strokePaint round caps for the stroking variants, so open line ends in the glyphs
     * finish in a half-circle instead of a flat edge. Fill variants return without touching any
     * paint. Stroke width is not set here; buildPath sets it because it scales with size.
     */
    @Override // app.icons.IconBase
    public void configurePaint() {
        switch (this.variant) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                Paint paint = this.strokePaint;
                // Kotlin's Intrinsics.checkNotNull throws a NullPointerException when strokePaint
                // is null, so a stroke variant fails here if the paint was never assigned.
                Intrinsics.checkNotNull(paint);
                paint.setStrokeCap(Paint.Cap.ROUND);
                return;
            default:
                return;
        }
    }

    /**
     * Draws the current path with the paint for the variant's group. Case 0 and cases 4 to 22 do
     * the same thing in separate branches. Nothing is rebuilt here, so the output reflects the
     * last buildPath call.
     */
    @Override // app.icons.IconBase
    public final void draw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                canvas.drawPath(this.path, paint);
                break;
            case 1:
            case 2:
            case 3:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // Fill variants read fillPaint. If it is null, the check throws before anything
                // reaches the canvas.
                Paint paint2 = fillPaint;
                Intrinsics.checkNotNull(paint2);
                canvas.drawPath(this.path, paint2);
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                Paint paint3 = this.strokePaint;
                Intrinsics.checkNotNull(paint3);
                canvas.drawPath(this.path, paint3);
                break;
            // Unknown variants draw with fillPaint, which matches the FILL style paintStyles
            // returns for them.
            default:
                Paint paint4 = fillPaint;
                Intrinsics.checkNotNull(paint4);
                canvas.drawPath(this.path, paint4);
                break;
        }
    }

    /**
     * Rebuilds path for the current size. Most branches work in a box of 0.96 × size (0.9 for
     * variants 1 and 3), place points at fractions of that box, then shift everything by inset =
     * (size − box) / 2 so the margins are equal. For size 100 that is box 96 and a shift of 2 on
     * each axis. Stroke branches also set strokePaint's width, so the width follows the last
     * build. Variant 0 and the AppHelpers branches use the full size with no shift.
     */
    @Override // app.icons.IconBase
    public final void buildPath() {
        switch (this.variant) {
            // Full-size construction with no box or shift: a circle of radius 0.3 × size around
            // (centerX, centerY), then two crossing diagonals between 0.4 and 0.6 of size. For
            // size 50 the diagonals span 20 to 30 on both axes and the stroke width is 2.5.
            case 0: {
                this.path.reset();
                this.path.addCircle(this.centerX, centerY, this.size * 0.3f, Path.Direction.CW);
                float p40 = this.size * 0.4f;
                this.path.moveTo(p40, p40);
                float p60 = this.size * 0.6f;
                this.path.lineTo(p60, p60);
                // moveTo starts a new contour, so the second diagonal is not joined to the end of
                // the first one. Together they form an X with its crossing at 0.5 of size on both
                // axes.
                this.path.moveTo(this.size * 0.6f, this.size * 0.4f);
                this.path.lineTo(this.size * 0.4f, this.size * 0.6f);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(this.size * 0.05f);
                break;
            }
            // box is 0.9 × size, so size 40 gives box 36 and inset 2. drawIconOne receives the
            // box, not the size. The offset after it moves every point in path by inset, which
            // centres content that spans 0 to box.
            case 1: {
                float box = this.size * 0.9f;
                float inset = (this.size - box) * 0.5f;
                this.path.reset();
                AppUtils.drawIconOne(this.path, box);
                // offset moves every point already in path, so the reset above keeps an earlier
                // build from being shifted a second time.
                this.path.offset(inset, inset);
                break;
            }
            // Same steps as variant 1 but with a 0.96 box, so size 50 gives box 48 and inset 1. No
            // stroke width is set, because variants 1 to 3 are filled.
            case 2: {
                float box = this.size * 0.96f;
                float inset = (this.size - box) * 0.5f;
                this.path.reset();
                AppUtils.drawIconTwo(this.path, box);
                this.path.offset(inset, inset);
                break;
            }
            // Same box and inset as variant 1, with drawIconThree adding the geometry.
            case 3: {
                float box = this.size * 0.9f;
                float inset = (this.size - box) * 0.5f;
                this.path.reset();
                AppUtils.drawIconThree(this.path, box);
                this.path.offset(inset, inset);
                break;
            }
            // Stroked glyph in the 0.96 box. Several coordinates come back from Logger2 calls that
            // also receive path. Java evaluates arguments before the call that uses them, so a
            // Logger2 call nested in a moveTo or lineTo acts on path before that outer call does,
            // and statement order decides where its work lands among the segments.
            case 4: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p16 = Logger2.moveToScaledY(box, 0.486f, path, box * 0.41f, box, 0.16f);
                path.moveTo(p16, Logger2.lineToScaledY(box, 0.618f, path, p16, box, 0.48f));
                float p39 = box * 0.39f;
                // The two cubics chain. The first ends at (0.39, 0.732) of box, the second
                // continues from there to (0.26, 0.846), and the lineTo after it extends the
                // stroke to (0.18, 0.83), all in one contour.
                path.cubicTo(0.36f * box, box * 0.54f, p39, box * 0.63f, p39, box * 0.732f);
                path.cubicTo(p39, box * 0.822f, box * 0.34f, box * 0.864f, box * 0.26f, box * 0.846f);
                float p83 = box * 0.83f;
                path.lineTo(0.18f * box, p83);
                path.lineTo(p16, Logger2.moveToScaledY(box, 0.615f, path, box * 0.365f, box, 0.762f));
                // Two separate horizontals: one at y 0.498 from x 0.482 to 0.84, and one at y 0.66
                // from x 0.49 to 0.83.
                float p498 = 0.498f * box;
                path.moveTo(0.482f * box, p498);
                float p84 = box * 0.84f;
                path.lineTo(p84, p498);
                float p66 = 0.66f * box;
                path.moveTo(0.49f * box, p66);
                path.lineTo(p83, p66);
                float p665 = 0.665f * box;
                path.moveTo(Logger2.segment(path, p665, p498, p665, p84, box, 0.462f), p84);
                float p45 = Logger2.lineToScaledX(box, 0.85f, path, p84, box, 0.45f);
                // Open outline between y 0.15 and 0.40. Its straight edges stop 0.05 short of each
                // corner, and quadTo with the corner as control rounds the turn. The left and
                // right edges sit at the x values returned into p16 and p45, and there is no
                // close(), so it ends at (p16, 0.40).
                float p30 = 0.3f * box;
                path.moveTo(p45, p30);
                float p21 = 0.21f * box;
                path.lineTo(p21, p30);
                float p25 = 0.25f * box;
                path.quadTo(p16, p30, p16, p25);
                float p20 = 0.2f * box;
                path.lineTo(p16, p20);
                float p15 = 0.15f * box;
                path.quadTo(p16, p15, p21, p15);
                float p40 = 0.4f * box;
                path.lineTo(p40, p15);
                path.quadTo(p45, p15, p45, p20);
                path.lineTo(p45, 0.35f * box);
                path.quadTo(p45, p40, p40, p40);
                path.lineTo(p16, p40);
                // Hook: a vertical from (0.55, 0.15) down to 0.25, bending into a horizontal at y
                // 0.30 that reaches x 0.84. A separate vertical at x 0.84 then runs from 0.15 to
                // 0.40 and crosses that horizontal's end.
                float p55 = 0.55f * box;
                path.moveTo(p55, p15);
                path.lineTo(p55, p25);
                path.quadTo(p55, p30, 0.6f * box, p30);
                path.lineTo(p84, p30);
                path.moveTo(p84, p15);
                path.lineTo(p84, p40);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                // Width is 0.045 of box, so size 100 gives 4.32.
                paint.setStrokeWidth(box * 0.045f);
                break;
            }
            // Top strokes come from Logger2 calls; then comes a closed rounded rectangle from x
            // 0.24 to 0.76 and y 0.61 to 0.85 of box, with a corner radius of 0.065 (0.305 −
            // 0.24). With size 100 it spans x 23.04 to 72.96 before the shift of 2.
            case 5: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p27 = box * 0.27f;
                path.moveTo(0.21f * box, p27);
                float p50 = Logger2.lineToScaledX(box, 0.79f, path, p27, box, 0.5f);
                float p49 = Logger2.moveToScaledY(box, 0.15f, path, p50, box, 0.49f);
                path.lineTo(p50, p49);
                // The nested Logger2.moveToScaledX runs first and receives path and p49. The outer
                // lineTo then ends at its result, at y p49.
                path.lineTo(Logger2.moveToScaledX(box, 0.255f, path, p49, box, 0.745f), p49);
                float p24 = 0.24f * box;
                float p675 = 0.675f * box;
                path.moveTo(p24, p675);
                float p61 = 0.61f * box;
                float p305 = 0.305f * box;
                path.quadTo(p24, p61, p305, p61);
                float p695 = 0.695f * box;
                path.lineTo(p695, p61);
                float p76 = 0.76f * box;
                path.quadTo(p76, p61, p76, p675);
                float p785 = 0.785f * box;
                path.lineTo(p76, p785);
                float p85 = 0.85f * box;
                path.quadTo(p76, p85, p695, p85);
                path.lineTo(p305, p85);
                path.quadTo(p24, p85, p24, p785);
                // close() joins the last corner back to the start at (0.24, 0.675), which finishes
                // the left edge without a separate lineTo.
                path.close();
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Top rounded rectangle spanning x 0.25 to 0.75 and y 0.15 to 0.39, with corner radius
            // 0.06. Its last corner points go to Logger2.quadToClosed along with path, and the
            // returned value becomes the y of a full-width horizontal from 0.15 to 0.85.
            case 6: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p25 = 0.25f * box;
                float p21 = 0.21f * box;
                path.moveTo(p25, p21);
                float p15 = box * 0.15f;
                float p31 = 0.31f * box;
                path.quadTo(p25, p15, p31, p15);
                float p69 = 0.69f * box;
                path.lineTo(p69, p15);
                float p75 = 0.75f * box;
                path.quadTo(p75, p15, p75, p21);
                float p33 = 0.33f * box;
                path.lineTo(p75, p33);
                float p39 = 0.39f * box;
                path.quadTo(p75, p39, p69, p39);
                path.lineTo(p31, p39);
                float p53 = Logger2.quadToClosed(path, p25, p39, p25, p33, box, 0.53f);
                path.moveTo(p15, p53);
                float p85 = 0.85f * box;
                path.lineTo(p85, p53);
                // Vertical at x 0.5 from the rectangle's bottom edge at 0.39 down to 0.85, so it
                // touches the rectangle and crosses the horizontal below it.
                float p50 = 0.5f * box;
                path.moveTo(p50, p39);
                path.lineTo(p50, p85);
                // The first slanted stroke runs from (0.37, 0.60) down to (0.17, 0.77). The
                // Logger2 call in the next statement then gets p60 and path before the final
                // lineTo ends at y 0.77.
                float p60 = 0.6f * box;
                path.moveTo(0.37f * box, p60);
                float p77 = box * 0.77f;
                path.lineTo(0.17f * box, p77);
                path.lineTo(Logger2.moveToScaledX(box, 0.63f, path, p60, box, 0.83f), p77);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Two columns, one on each side of the centre. The left column's rounded boxes span x
            // 0.18 to 0.46 with corner radius 0.04, at y 0.39 to 0.52 and 0.71 to 0.85. The right
            // column repeats the same y ranges and ends at x 0.82, with its left edge at the value
            // returned into p54.
            case 7: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p21 = box * 0.21f;
                path.moveTo(0.165f * box, p21);
                float p32 = Logger2.lineToScaledX(box, 0.475f, path, p21, box, 0.32f);
                float p15 = box * 0.15f;
                path.moveTo(p32, p15);
                float p31 = box * 0.31f;
                path.lineTo(p32, p31);
                float p18 = box * 0.18f;
                path.moveTo(p18, p31);
                float p46 = 0.46f * box;
                path.lineTo(p46, p31);
                float p43 = box * 0.43f;
                path.moveTo(p18, p43);
                float p39 = box * 0.39f;
                float p22 = box * 0.22f;
                path.quadTo(p18, p39, p22, p39);
                float p42 = 0.42f * box;
                path.lineTo(p42, p39);
                path.quadTo(p46, p39, p46, p43);
                float p48 = 0.48f * box;
                path.lineTo(p46, p48);
                float p52 = 0.52f * box;
                path.quadTo(p46, p52, p42, p52);
                path.lineTo(p22, p52);
                float p24 = Logger2.quadToClosed(path, p18, p52, p18, p48, box, 0.24f);
                float p53 = 0.53f * box;
                path.moveTo(p24, p53);
                float p63 = box * 0.63f;
                path.lineTo(0.28f * box, p63);
                path.lineTo(Logger2.moveToScaledX(box, 0.4f, path, p53, box, 0.36f), p63);
                path.moveTo(p15, p63);
                path.lineTo(0.49f * box, p63);
                float p75 = 0.75f * box;
                path.moveTo(p18, p75);
                float p71 = 0.71f * box;
                path.quadTo(p18, p71, p22, p71);
                path.lineTo(p42, p71);
                path.quadTo(p46, p71, p46, p75);
                float p81 = 0.81f * box;
                path.lineTo(p46, p81);
                float p85 = box * 0.85f;
                path.quadTo(p46, p85, p42, p85);
                path.lineTo(p22, p85);
                // Logger2.quadToClosed runs on the lower-left box's last corner before this
                // moveTo, and its result becomes the x where the right column begins at y 0.21.
                path.moveTo(Logger2.quadToClosed(path, p18, p85, p18, p81, box, 0.525f), p21);
                float p68 = Logger2.lineToScaledX(box, 0.835f, path, p21, box, 0.68f);
                float p54 = Logger2.segment(path, p68, p15, p68, p31, box, 0.54f);
                path.moveTo(p54, p31);
                float p82 = box * 0.82f;
                path.lineTo(p82, p31);
                path.moveTo(p54, p43);
                float p58 = 0.58f * box;
                path.quadTo(p54, p39, p58, p39);
                float p78 = 0.78f * box;
                path.lineTo(p78, p39);
                path.quadTo(p82, p39, p82, p43);
                path.lineTo(p82, p48);
                path.quadTo(p82, p52, p78, p52);
                path.lineTo(p58, p52);
                path.moveTo(Logger2.quadToClosed(path, p54, p52, p54, p48, box, 0.6f), p53);
                path.moveTo(Logger2.lineToScaledX(box, 0.64f, path, p63, box, 0.76f), p53);
                path.moveTo(Logger2.lineToScaledX(box, 0.72f, path, p63, box, 0.51f), p63);
                path.lineTo(p85, p63);
                path.moveTo(p54, p75);
                path.quadTo(p54, p71, p58, p71);
                path.lineTo(p78, p71);
                path.quadTo(p82, p71, p82, p75);
                path.lineTo(p82, p81);
                path.quadTo(p82, p85, p78, p85);
                path.lineTo(p58, p85);
                path.quadTo(p54, p85, p54, p81);
                // Only this last right-column box ends with close(). The other three boxes hand
                // their last corner to Logger2.quadToClosed instead.
                path.close();
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.045f);
                break;
            }
            // Left part: a vertical at x 0.15 from y 0.2 to 0.8, plus a second contour from the
            // same top point across to 0.28 that bends down at x 0.35. Right part: an outline
            // starting at (p45, 0.51) that runs right and up round a bowl between x 0.45 and 0.85
            // above y 0.51, then down the left side to 0.8 and round the bottom to (0.85, 0.7).
            case 8: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p15 = 0.15f * box;
                float p20 = box * 0.2f;
                path.moveTo(p15, p20);
                float p80 = box * 0.8f;
                path.lineTo(p15, p80);
                path.moveTo(p15, p20);
                path.lineTo(0.28f * box, p20);
                float p35 = box * 0.35f;
                path.quadTo(p35, p20, p35, 0.27f * box);
                // Logger2.lineToScaledY runs while the cubicTo arguments are evaluated, so its
                // work on path comes after the quadTo above and before the cubic. Variant 9 makes
                // the same call as a separate statement in the same position.
                path.cubicTo(p35, Logger2.lineToScaledY(box, 0.73f, path, p35, box, 0.795f), 0.305f * box, 0.81f * box, 0.26f * box, 0.79f * box);
                float p775 = box * 0.775f;
                path.lineTo(0.215f * box, p775);
                float p39 = 0.39f * box;
                path.moveTo(p15, p39);
                path.lineTo(p35, p39);
                float p58 = 0.58f * box;
                float p45 = Logger2.segment(path, p15, p58, p35, p58, box, 0.45f);
                float p51 = box * 0.51f;
                path.moveTo(p45, p51);
                path.lineTo(p775, p51);
                float p85 = box * 0.85f;
                path.quadTo(p85, p51, p85, 0.435f * box);
                float p275 = 0.275f * box;
                path.lineTo(p85, p275);
                path.quadTo(p85, p20, p775, p20);
                path.lineTo(0.525f * box, p20);
                path.quadTo(p45, p20, p45, p275);
                float p70 = 0.7f * box;
                path.lineTo(p45, p70);
                path.quadTo(p45, p80, 0.55f * box, p80);
                path.lineTo(0.75f * box, p80);
                path.quadTo(p85, p80, p85, p70);
                float p65 = Logger2.lineToScaledY(box, 0.62f, path, p85, box, 0.65f);
                path.moveTo(p65, p20);
                path.lineTo(p65, p51);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                // Width here comes from size, not box. Size 100 gives 4.6, while the branches
                // using 0.045 of box give 4.32.
                paint.setStrokeWidth(this.size * 0.046f);
                break;
            }
            // Opens with the same strokes as variant 8 up to the cubic: a vertical at 0.15, a top
            // bar to 0.28, and a bend at 0.35. The right part differs: two short diagonals from y
            // 0.235 to 0.38, a vertical at x 0.63, and a horizontal at y 0.62 ending at 0.85.
            case 9: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p15 = 0.15f * box;
                float p20 = 0.2f * box;
                path.moveTo(p15, p20);
                path.lineTo(p15, 0.8f * box);
                path.moveTo(p15, p20);
                path.lineTo(0.28f * box, p20);
                float p35 = 0.35f * box;
                path.quadTo(p35, p20, p35, 0.27f * box);
                float p795 = Logger2.lineToScaledY(box, 0.73f, path, p35, box, 0.795f);
                float p81 = 0.81f * box;
                path.cubicTo(p35, p795, 0.305f * box, p81, 0.26f * box, 0.79f * box);
                float p39 = Logger2.lineToScaledY(box, 0.775f, path, box * 0.215f, box, 0.39f);
                // Chained calls: each Logger2.segment result feeds the next call as a coordinate.
                // The order of these statements therefore sets both the values and the order of
                // work on path.
                float p58 = Logger2.segment(path, p15, p39, p35, p39, box, 0.58f);
                float p45 = Logger2.segment(path, p15, p58, p35, p58, box, 0.45f);
                float p235 = 0.235f * box;
                path.moveTo(p45, p235);
                float p38 = 0.38f * box;
                path.lineTo(0.52f * box, p38);
                path.moveTo(p81, p235);
                path.lineTo(0.74f * box, p38);
                float p63 = 0.63f * box;
                path.moveTo(Logger2.segment(path, p63, 0.19f * box, p63, p81, box, 0.44f), p45);
                float p41 = Logger2.lineToScaledX(box, 0.82f, path, p45, box, 0.41f);
                float p62 = 0.62f * box;
                path.moveTo(p41, p62);
                path.lineTo(box * 0.85f, p62);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(this.size * 0.046f);
                break;
            }
            // Left part: a short top stroke, a bar at y 0.34 ending at 0.39, and a stem at x 0.27
            // from 0.34 to 0.85. Right part: a bar at y 0.2 and two rounded boxes, one ending at x
            // 0.835 over y 0.30 to 0.45 with radius 0.05, and one ending at x 0.85 over y 0.55 to
            // 0.85 with radius 0.06. A divider at p655 splits the lower box.
            case 10: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p20 = box * 0.2f;
                path.moveTo(0.175f * box, p20);
                float p15 = Logger2.lineToScaledX(box, 0.365f, path, p20, box, 0.15f);
                float p34 = 0.34f * box;
                path.moveTo(p15, p34);
                float p39 = box * 0.39f;
                path.lineTo(p39, p34);
                float p27 = 0.27f * box;
                path.moveTo(p27, p34);
                float p85 = box * 0.85f;
                path.lineTo(p27, p85);
                float p48 = box * 0.48f;
                path.moveTo(0.18f * box, p48);
                // The argument of this moveTo calls Logger2.lineToScaledY first. The order on path
                // is therefore the moveTo to (0.18, 0.48) above, then whatever that call does,
                // then this second moveTo. Variant 16 opens with the identical sequence.
                path.moveTo(Logger2.lineToScaledY(box, 0.71f, path, p15, box, 0.36f), p48);
                float p475 = Logger2.lineToScaledY(box, 0.66f, path, p39, box, 0.475f);
                path.moveTo(p475, p20);
                float p835 = 0.835f * box;
                path.lineTo(p835, p20);
                float p35 = 0.35f * box;
                path.moveTo(p475, p35);
                float p30 = 0.3f * box;
                float p525 = 0.525f * box;
                path.quadTo(p475, p30, p525, p30);
                float p785 = 0.785f * box;
                path.lineTo(p785, p30);
                path.quadTo(p835, p30, p835, p35);
                float p40 = box * 0.4f;
                path.lineTo(p835, p40);
                float p45 = 0.45f * box;
                path.quadTo(p835, p45, p785, p45);
                path.lineTo(p525, p45);
                float p46 = Logger2.quadToClosed(path, p475, p45, p475, p40, box, 0.46f);
                float p61 = 0.61f * box;
                path.moveTo(p46, p61);
                float p55 = box * 0.55f;
                float p52 = 0.52f * box;
                path.quadTo(p46, p55, p52, p55);
                float p79 = 0.79f * box;
                path.lineTo(p79, p55);
                path.quadTo(p85, p55, p85, p61);
                path.lineTo(p85, p79);
                path.quadTo(p85, p85, p79, p85);
                path.lineTo(p52, p85);
                float p70 = Logger2.quadToClosed(path, p46, p85, p46, p79, box, 0.7f);
                float p655 = Logger2.segment(path, p46, p70, p85, p70, box, 0.655f);
                path.moveTo(p655, p55);
                path.lineTo(p655, p85);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Left part: a top bar that curves into a stem at x 0.16 running down to 0.82, with
            // two bowls to its right that reach x 0.38, one between y 0.33 and 0.52 and one
            // between 0.63 and 0.82. Right part: a stroke at x 0.84 from 0.40 to 0.63 that ends in
            // a cubic turning left, followed by strokes built from Logger2 values.
            case 11: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p22 = 0.22f * box;
                path.moveTo(0.35f * box, p22);
                path.lineTo(p22, p22);
                float p16 = 0.16f * box;
                path.quadTo(p16, p22, p16, 0.28f * box);
                float p82 = box * 0.82f;
                path.lineTo(p16, p82);
                float p33 = box * 0.33f;
                path.moveTo(p16, p33);
                float p32 = box * 0.32f;
                path.lineTo(p32, p33);
                float p38 = box * 0.38f;
                path.quadTo(p38, p33, p38, 0.39f * box);
                float p52 = Logger2.lineToScaledY(box, 0.455f, path, p38, box, 0.52f);
                path.quadTo(p38, p52, p32, p52);
                path.lineTo(p16, p52);
                float p63 = box * 0.63f;
                path.moveTo(p16, p63);
                path.lineTo(p32, p63);
                float p695 = box * 0.695f;
                path.quadTo(p38, p63, p38, p695);
                path.lineTo(p38, 0.76f * box);
                path.quadTo(p38, p82, p32, p82);
                path.lineTo(p16, p82);
                float p48 = box * 0.48f;
                float p70 = 0.7f * box;
                // Logger2.segment is evaluated before the quadTo it feeds, so it acts on path
                // after the lower bowl. The quad then starts from path's current point, with its
                // control at (0.48, 0.33).
                path.quadTo(p48, p33, Logger2.segment(path, p48, p70, p48, p38, box, 0.53f), p33);
                float p84 = Logger2.lineToScaledX(box, 0.77f, path, p33, box, 0.84f);
                path.quadTo(p84, p33, p84, 0.4f * box);
                path.lineTo(p84, p63);
                path.cubicTo(p84, p70, box * 0.81f, box * 0.705f, 0.78f * box, p695);
                float p65 = Logger2.lineToScaledY(box, 0.685f, path, box * 0.75f, box, 0.65f);
                path.lineTo(p65, Logger2.moveToScaledY(box, 0.15f, path, p65, box, 0.85f));
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                // Like variants 8 and 9, the width uses size: size 50 gives 2.3.
                paint.setStrokeWidth(this.size * 0.046f);
                break;
            }
            // Stacked parts: short top strokes, a box from x 0.25 to 0.75 and y 0.395 to 0.51 with
            // radius 0.035, two strokes down to y 0.63, a full-width bar at 0.63, and a closed box
            // from x 0.24 to 0.76 and y 0.72 to 0.85 with radius 0.04.
            case 12: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p21 = box * 0.21f;
                path.moveTo(0.22f * box, p21);
                float p50 = Logger2.lineToScaledX(box, 0.78f, path, p21, box, 0.5f);
                float p15 = box * 0.15f;
                path.moveTo(p50, p15);
                float p31 = 0.31f * box;
                path.lineTo(p50, p31);
                float p25 = 0.25f * box;
                path.moveTo(p25, p31);
                float p75 = 0.75f * box;
                path.lineTo(p75, p31);
                float p43 = 0.43f * box;
                path.moveTo(p25, p43);
                float p395 = 0.395f * box;
                float p285 = 0.285f * box;
                path.quadTo(p25, p395, p285, p395);
                float p715 = 0.715f * box;
                path.lineTo(p715, p395);
                path.quadTo(p75, p395, p75, p43);
                float p475 = box * 0.475f;
                path.lineTo(p75, p475);
                float p51 = 0.51f * box;
                path.quadTo(p75, p51, p715, p51);
                path.lineTo(p285, p51);
                float p33 = Logger2.quadToClosed(path, p25, p51, p25, p475, box, 0.33f);
                float p53 = box * 0.53f;
                path.moveTo(p33, p53);
                float p63 = box * 0.63f;
                path.lineTo(0.38f * box, p63);
                path.lineTo(Logger2.moveToScaledX(box, 0.67f, path, p53, box, 0.62f), p63);
                path.moveTo(p15, p63);
                float p85 = 0.85f * box;
                path.lineTo(p85, p63);
                float p24 = 0.24f * box;
                float p76 = 0.76f * box;
                path.moveTo(p24, p76);
                float p72 = 0.72f * box;
                float p28 = 0.28f * box;
                path.quadTo(p24, p72, p28, p72);
                path.lineTo(p72, p72);
                path.quadTo(p76, p72, p76, p76);
                float p81 = 0.81f * box;
                path.lineTo(p76, p81);
                path.quadTo(p76, p85, p72, p85);
                path.lineTo(p28, p85);
                path.quadTo(p24, p85, p24, p81);
                // Closing joins (0.24, 0.81) back to the start at (0.24, 0.76) and completes the
                // lower box's left edge.
                path.close();
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.045f);
                break;
            }
            // Upper half: horizontals at y 0.2 and 0.28, a short stroke down from (0.5, 0.15), and
            // a bar at y 0.36 that turns down at the x returned into p82. Lower half: a closed
            // rounded box from x 0.2 to 0.42 starting at y 0.68 with corner radius 0.04, then a
            // hooked stroke starting at (0.5, 0.68).
            case 13: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p25 = box * 0.25f;
                float p20 = box * 0.2f;
                path.moveTo(p25, p20);
                float p75 = box * 0.75f;
                path.lineTo(p75, p20);
                float p50 = 0.5f * box;
                float p15 = box * 0.15f;
                path.moveTo(p50, p15);
                float p28 = 0.28f * box;
                path.lineTo(0.501f * box, p28);
                float p30 = box * 0.3f;
                path.moveTo(p30, p28);
                float p70 = box * 0.7f;
                path.lineTo(p70, p28);
                float p36 = box * 0.36f;
                path.moveTo(p20, p36);
                float p82 = Logger2.lineToScaledX(box, 0.77f, path, p36, box, 0.82f);
                path.quadTo(p82, p36, p82, 0.41f * box);
                float p44 = Logger2.lineToScaledY(box, 0.46f, path, p82, box, 0.44f);
                path.moveTo(p30, p44);
                path.lineTo(p70, p44);
                path.moveTo(p50, p44);
                float p52 = 0.52f * box;
                path.lineTo(p50, p52);
                float p60 = Logger2.segment(path, p25, p52, p75, p52, box, 0.6f);
                path.moveTo(p15, p60);
                float p72 = Logger2.lineToScaledX(box, 0.85f, path, p60, box, 0.72f);
                path.moveTo(p20, p72);
                float p68 = 0.68f * box;
                float p24 = 0.24f * box;
                path.quadTo(p20, p68, p24, p68);
                float p38 = 0.38f * box;
                path.lineTo(p38, p68);
                float p42 = 0.42f * box;
                path.quadTo(p42, p68, p42, p72);
                float p78 = box * 0.78f;
                path.lineTo(p42, p78);
                path.quadTo(p42, p82, p38, p82);
                path.lineTo(p24, 0.821f * box);
                path.quadTo(p20, p82, p20, p78);
                path.close();
                path.moveTo(p50, p68);
                path.lineTo(0.84f * box, p68);
                float p76 = box * 0.76f;
                path.lineTo(p76, Logger2.moveToScaledY(box, 0.625f, path, p76, box, 0.8f));
                path.quadTo(p76, 0.86f * box, 0.705f * box, 0.847f * box);
                // Nested three deep: lineToScaledY runs first, its result is passed into
                // moveToScaledY, and only then does the outer lineTo end at that result and y
                // 0.78.
                path.lineTo(Logger2.moveToScaledY(box, 0.73f, path, Logger2.lineToScaledY(box, 0.83f, path, box * 0.65f, box, 0.54f), box, 0.64f), p78);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.045f);
                break;
            }
            // Left: a tall rounded box from x 0.15 to 0.30 and y 0.29 to 0.79 with radius 0.05.
            // Right: a bar at y 0.26, two short verticals from 0.16 to 0.36 at the x returned into
            // p48 and at 0.75, and a rounded box from x 0.40 to 0.83 and y 0.44 to 0.84 with
            // radius 0.06, split by a vertical at p615.
            case 14: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p15 = 0.15f * box;
                float p34 = 0.34f * box;
                path.moveTo(p15, p34);
                float p29 = 0.29f * box;
                float p20 = 0.2f * box;
                path.quadTo(p15, p29, p20, p29);
                float p25 = 0.25f * box;
                path.lineTo(p25, p29);
                float p30 = 0.3f * box;
                path.quadTo(p30, p29, p30, p34);
                float p74 = 0.74f * box;
                path.lineTo(p30, p74);
                float p79 = 0.79f * box;
                path.quadTo(p30, p79, p25, p79);
                path.lineTo(p20, p79);
                float p38 = Logger2.quadToClosed(path, p15, p79, p15, p74, box, 0.38f);
                float p26 = box * 0.26f;
                path.moveTo(p38, p26);
                float p48 = Logger2.lineToScaledX(box, 0.85f, path, p26, box, 0.48f);
                float p16 = 0.16f * box;
                path.moveTo(p48, p16);
                float p36 = 0.36f * box;
                path.lineTo(p48, p36);
                float p75 = 0.75f * box;
                path.moveTo(p75, p16);
                path.lineTo(p75, p36);
                float p40 = 0.4f * box;
                float p50 = 0.5f * box;
                path.moveTo(p40, p50);
                float p44 = box * 0.44f;
                float p46 = 0.46f * box;
                path.quadTo(p40, p44, p46, p44);
                float p77 = 0.77f * box;
                path.lineTo(p77, p44);
                float p83 = box * 0.83f;
                path.quadTo(p83, p44, p83, p50);
                float p78 = box * 0.78f;
                path.lineTo(p83, p78);
                float p84 = 0.84f * box;
                path.quadTo(p83, p84, p77, p84);
                path.lineTo(p46, p84);
                float p64 = Logger2.quadToClosed(path, p40, p84, p40, p78, box, 0.64f);
                float p615 = Logger2.segment(path, p40, p64, p83, p64, box, 0.615f);
                path.moveTo(p615, p44);
                path.lineTo(p615, p84);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Frame: a rounded square from 0.17 to 0.83 on both axes with radius 0.075, whose last
            // corner is passed to Logger2.quadToClosed. Inside it: a cubic from (p405, 0.175)
            // curving down to (0.19, 0.5), a hooked stroke from x 0.595, and an arch whose legs
            // reach the frame's bottom edge at y 0.83.
            case 15: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p17 = 0.17f * box;
                float p245 = 0.245f * box;
                path.moveTo(p17, p245);
                path.quadTo(p17, p17, p245, p17);
                float p755 = 0.755f * box;
                path.lineTo(p755, p17);
                float p83 = 0.83f * box;
                path.quadTo(p83, p17, p83, p245);
                path.lineTo(p83, p755);
                path.quadTo(p83, p83, p755, p83);
                path.lineTo(p245, p83);
                float p405 = Logger2.quadToClosed(path, p17, p83, p17, p755, box, 0.405f);
                float p175 = box * 0.175f;
                path.moveTo(p405, p175);
                path.cubicTo(p405, 0.361f * box, 0.345f * box, 0.46f * box, 0.19f * box, box * 0.5f);
                float p595 = box * 0.595f;
                path.moveTo(p595, p175);
                float p45 = Logger2.lineToScaledY(box, 0.385f, path, p595, box, 0.45f);
                path.quadTo(p595, p45, 0.66f * box, p45);
                float p335 = Logger2.lineToScaledX(box, 0.81f, path, p45, box, 0.335f);
                // The arch's legs start and end at y 0.83, so they meet the frame's bottom edge,
                // and its top turns at y 0.58 through quads with corner controls.
                path.moveTo(p335, p83);
                float p645 = box * 0.645f;
                path.lineTo(p335, p645);
                float p58 = box * 0.58f;
                path.quadTo(p335, p58, 0.4f * box, p58);
                float p665 = Logger2.lineToScaledX(box, 0.6f, path, p58, box, 0.665f);
                path.quadTo(p665, p58, p665, p645);
                path.lineTo(p665, p83);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Opens with the same left-hand sequence as variant 10, then builds its right part
            // from chained Logger2 values. p475 comes from a Logger2 call whose argument is
            // another Logger2 call, so the inner one acts on path first.
            case 16: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p20 = box * 0.2f;
                path.moveTo(0.175f * box, p20);
                float p15 = Logger2.lineToScaledX(box, 0.365f, path, p20, box, 0.15f);
                float p34 = 0.34f * box;
                path.moveTo(p15, p34);
                float p39 = box * 0.39f;
                path.lineTo(p39, p34);
                float p27 = 0.27f * box;
                path.moveTo(p27, p34);
                float p85 = box * 0.85f;
                path.lineTo(p27, p85);
                float p48 = box * 0.48f;
                path.moveTo(0.18f * box, p48);
                path.moveTo(Logger2.lineToScaledY(box, 0.71f, path, p15, box, 0.36f), p48);
                float p66 = 0.66f * box;
                path.lineTo(p39, p66);
                float p475 = Logger2.lineToScaledY(box, 0.26f, path, Logger2.moveToScaledX(box, 0.555f, path, p15, box, 0.505f), box, 0.475f);
                float p33 = 0.33f * box;
                float p535 = 0.535f * box;
                path.quadTo(p475, p33, p535, p33);
                float p74 = 0.74f * box;
                path.lineTo(p74, p33);
                float p81 = Logger2.segment(path, p535, p20, p74, p20, box, 0.81f);
                float p78 = box * 0.78f;
                path.quadTo(p81, p20, p78, 0.255f * box);
                float p68 = box * 0.68f;
                float p44 = box * 0.44f;
                path.lineTo(p68, p44);
                float p45 = 0.45f * box;
                float p65 = Logger2.segment(path, p45, 0.438f * box, p85, p44, box, 0.65f);
                path.moveTo(p65, p44);
                float p87 = Logger2.lineToScaledY(box, 0.8f, path, p65, box, 0.87f);
                float p57 = box * 0.57f;
                path.quadTo(p65, p87, p57, 0.84f * box);
                float p82 = box * 0.82f;
                path.lineTo(0.525f * box, p82);
                float p58 = Logger2.moveToScaledY(box, 0.53f, path, box * 0.47f, box, 0.58f);
                path.lineTo(p57, p58);
                float p75 = 0.75f * box;
                // Here the Logger2.segment result supplies the y of the moveTo, and the x is fixed
                // at 0.82 of box.
                path.moveTo(p82, Logger2.segment(path, p45, p75, p58, p66, box, 0.52f));
                path.moveTo(p68, Logger2.lineToScaledY(box, 0.6f, path, p75, box, 0.62f));
                path.lineTo(p85, p78);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Left: a top bar, then two chained cubics that bend the stroke out to x 0.35 at y
            // 0.62 and back in to (0.21, 0.81). Right: strokes from chained Logger2 values, a
            // vertical at p63 from y 0.23 down to 0.8, and a base line along y 0.8.
            case 17: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p21 = box * 0.21f;
                path.moveTo(0.37f * box, p21);
                float p15 = box * 0.15f;
                path.moveTo(p15, Logger2.lineToScaledY(box, 0.43f, path, p15, box, 0.2f));
                float p35 = 0.35f * box;
                float p45 = 0.45f * box;
                float p31 = box * 0.31f;
                path.cubicTo(p31, box * 0.3f, p35, p45, p35, box * 0.62f);
                float p81 = box * 0.81f;
                path.cubicTo(p35, 0.77f * box, p31, 0.84f * box, p21, p81);
                float p33 = Logger2.lineToScaledY(box, 0.79f, path, box * 0.16f, box, 0.33f);
                float p44 = box * 0.44f;
                path.moveTo(p33, p44);
                float p23 = Logger2.lineToScaledY(box, 0.67f, path, p15, box, 0.23f);
                path.moveTo(p44, p23);
                float p50 = Logger2.lineToScaledX(box, 0.82f, path, p23, box, 0.5f);
                float p63 = Logger2.segment(path, p45, p50, p81, p50, box, 0.63f);
                path.moveTo(p63, p23);
                float p80 = box * 0.8f;
                path.lineTo(p63, p80);
                path.lineTo(Logger2.moveToScaledX(box, 0.41f, path, p80, box, 0.85f), p80);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // A bar at y 0.24 from 0.24 to 0.76, a full-width bar at 0.48, slanting strokes down
            // to y 0.675, and a rounded box from x 0.30 to 0.70 and y 0.60 to 0.85 with radius
            // 0.06, crossed by a line at y 0.725.
            case 18: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p24 = 0.24f * box;
                path.moveTo(p24, p24);
                path.lineTo(0.76f * box, p24);
                float p36 = box * 0.36f;
                path.moveTo(0.28f * box, p36);
                float p15 = Logger2.lineToScaledX(box, 0.72f, path, p36, box, 0.15f);
                float p48 = box * 0.48f;
                path.moveTo(p15, p48);
                float p85 = box * 0.85f;
                path.lineTo(p85, p48);
                float p175 = Logger2.moveToScaledX(box, 0.55f, path, p15, box, 0.175f);
                float p675 = box * 0.675f;
                path.lineTo(p175, p675);
                path.lineTo(Logger2.moveToScaledX(box, 0.685f, path, p48, box, 0.825f), p675);
                float p30 = box * 0.3f;
                float p66 = 0.66f * box;
                path.moveTo(p30, p66);
                float p60 = 0.6f * box;
                path.quadTo(p30, p60, p36, p60);
                float p64 = 0.64f * box;
                path.lineTo(p64, p60);
                float p70 = 0.7f * box;
                path.quadTo(p70, p60, p70, p66);
                float p79 = 0.79f * box;
                path.lineTo(p70, p79);
                path.quadTo(p70, p85, p64, p85);
                path.lineTo(p36, p85);
                float p299 = Logger2.quadToClosed(path, p30, p85, p30, p79, box, 0.299f);
                float p725 = 0.725f * box;
                path.moveTo(p299, p725);
                path.lineTo(0.701f * box, p725);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                paint.setStrokeWidth(box * 0.05f);
                break;
            }
            // Variants 19, 21 and 22 are built in separate methods. Those methods follow the same
            // reset, box, shift and width steps as the inline branches.
            case 19:
                buildGlyphA();
                break;
            // Symmetric about x 0.5: a bar at y 0.25, a stem at 0.5 from 0.15 to 0.6, and two
            // cubics from the stem's foot to (0.15, 0.85) and (0.85, 0.85) whose second control
            // points, at x 0.3 and 0.7, mirror each other.
            case 20: {
                float size = this.size;
                float box = size * 0.96f;
                float inset = (size - box) * 0.5f;
                Path path = this.path;
                path.reset();
                float p15 = box * 0.15f;
                float p25 = 0.25f * box;
                path.moveTo(p15, p25);
                float p85 = box * 0.85f;
                path.lineTo(p85, p25);
                float p50 = box * 0.5f;
                path.moveTo(p50, p15);
                float p60 = 0.6f * box;
                path.lineTo(p50, p60);
                float p76 = box * 0.76f;
                float p83 = box * 0.83f;
                path.cubicTo(p50, p76, box * 0.3f, p83, p15, p85);
                // Moving back to the stem's foot makes the right cubic start there as well.
                // Without it, the curve would begin where the left cubic ended, at (0.15, 0.85).
                path.moveTo(p50, p60);
                float p70 = box * 0.7f;
                path.cubicTo(p50, p76, p70, p83, p85, p85);
                float p18 = box * 0.18f;
                float p32 = box * 0.32f;
                // Crossed strokes on both sides of the stem. On the left, a stroke from (0.18,
                // 0.32) to (0.41, 0.47) and another lower down ending at (0.38, 0.68). On the
                // right, an X between x p59 and 0.82 over y 0.32 to 0.47, and two strokes below
                // it.
                path.moveTo(p18, p32);
                float p41 = box * 0.41f;
                float p47 = box * 0.47f;
                path.lineTo(p41, p47);
                float p55 = Logger2.segment(path, p41, p32, p18, p47, box, 0.55f);
                path.moveTo(p18, p55);
                float p68 = box * 0.68f;
                path.lineTo(0.38f * box, p68);
                float p59 = Logger2.segment(path, p41, p55, p18, p70, box, 0.59f);
                path.moveTo(p59, p32);
                float p82 = 0.82f * box;
                path.lineTo(p82, p47);
                path.moveTo(p82, p32);
                path.lineTo(p59, p47);
                path.moveTo(p59, p55);
                path.lineTo(p82, p70);
                path.moveTo(p82, p55);
                path.lineTo(0.62f * box, p68);
                path.offset(inset, inset);
                Paint paint = this.strokePaint;
                Intrinsics.checkNotNull(paint);
                // Width is 0.048 of box, so size 100 gives 4.608.
                paint.setStrokeWidth(box * 0.048f);
                break;
            }
            case 21:
                buildGlyphB();
                break;
            case 22:
                buildGlyphC();
                break;
            // Cases 23 to 28 and the default pass the full size to an AppHelpers method and apply
            // no offset, so any margin depends on that method. No stroke width is set, because
            // these variants are filled.
            case 23:
                this.path.reset();
                AppHelpers.C(this.path, this.size);
                break;
            case 24:
                this.path.reset();
                AppHelpers.D(this.path, this.size);
                break;
            case 25:
                this.path.reset();
                AppHelpers.E(this.path, this.size);
                break;
            case 26:
                this.path.reset();
                AppHelpers.F(this.path, this.size);
                break;
            case 27:
                this.path.reset();
                AppHelpers.H(this.path, this.size);
                break;
            case 28:
                this.path.reset();
                AppHelpers.I(this.path, this.size);
                break;
            default:
                this.path.reset();
                AppHelpers.J(this.path, this.size);
                break;
        }
    }

    /**
     * Builds variant 19: top bars, a diagonal from (0.55, 0.15) down to (0.15, 0.48) with a
     * matching stroke, a rounded box from x 0.30 to 0.70 and y 0.41 to 0.56 with radius 0.04, and
     * two smaller boxes at y 0.645 to 0.735 with radius 0.03, each with strokes below it. Its
     * width uses size rather than box, so size 100 gives 4.0.
     */
    private final void buildGlyphA() {
        float size = this.size;
        float box = size * 0.96f;
        float inset = (size - box) * 0.5f;
        Path path = this.path;
        path.reset();
        float p19 = box * 0.19f;
        path.moveTo(0.24f * box, p19);
        float p28 = Logger2.lineToScaledX(box, 0.76f, path, p19, box, 0.28f);
        float p26 = box * 0.26f;
        path.moveTo(p28, p26);
        float p20 = Logger2.lineToScaledX(box, 0.72f, path, p26, box, 0.2f);
        float p33 = box * 0.33f;
        path.moveTo(p20, p33);
        float p80 = box * 0.8f;
        path.lineTo(p80, p33);
        float p55 = box * 0.55f;
        float p15 = box * 0.15f;
        path.moveTo(p55, p15);
        float p48 = box * 0.48f;
        path.lineTo(p15, p48);
        float p70 = box * 0.7f;
        float p85 = Logger2.moveToScaledY(box, 0.355f, path, p70, box, 0.85f);
        path.lineTo(p85, p48);
        float p30 = 0.3f * box;
        float p45 = box * 0.45f;
        path.moveTo(p30, p45);
        float p41 = box * 0.41f;
        float p34 = box * 0.34f;
        path.quadTo(p30, p41, p34, p41);
        float p66 = 0.66f * box;
        path.lineTo(p66, p41);
        path.quadTo(p70, p41, p70, p45);
        float p52 = 0.52f * box;
        path.lineTo(p70, p52);
        float p56 = 0.56f * box;
        path.quadTo(p70, p56, p66, p56);
        path.lineTo(p34, p56);
        float p485 = Logger2.quadToClosed(path, p30, p56, p30, p52, box, 0.485f);
        // p17, the left edge of the lower-left box, comes from Logger2.segment after the upper
        // box's corner call. Both calls receive path, so swapping them changes the order of work
        // on it as well as the values.
        float p17 = Logger2.segment(path, p30, p485, p70, p485, box, 0.17f);
        float p675 = box * 0.675f;
        path.moveTo(p17, p675);
        float p645 = 0.645f * box;
        path.quadTo(p17, p645, p20, p645);
        float p42 = box * 0.42f;
        path.lineTo(p42, p645);
        path.quadTo(p45, p645, p45, p675);
        float p705 = 0.705f * box;
        path.lineTo(p45, p705);
        float p735 = 0.735f * box;
        path.quadTo(p45, p735, p42, p735);
        path.lineTo(p20, p735);
        float p31 = Logger2.quadToClosed(path, p17, p735, p17, p705, box, 0.31f);
        float p595 = box * 0.595f;
        path.moveTo(p31, p595);
        float p82 = 0.82f * box;
        path.lineTo(p31, p82);
        float p84 = 0.84f * box;
        path.moveTo(0.16f * box, p84);
        float p81 = box * 0.81f;
        path.lineTo(0.435f * box, p81);
        float p775 = 0.775f * box;
        path.moveTo(p41, p775);
        path.lineTo(0.46f * box, p85);
        // The lower-right box spans x 0.55 to 0.83 over the same y range as the lower-left one, so
        // the two boxes line up.
        path.moveTo(p55, p675);
        float p58 = 0.58f * box;
        path.quadTo(p55, p645, p58, p645);
        path.lineTo(p80, p645);
        float p83 = box * 0.83f;
        path.quadTo(p83, p645, p83, p675);
        path.lineTo(p83, p705);
        path.quadTo(p83, p735, p80, p735);
        path.lineTo(p58, p735);
        float p69 = Logger2.quadToClosed(path, p55, p735, p55, p705, box, 0.69f);
        // The nested segment call runs before this moveTo, and its result is the x where the
        // stroke at y 0.84 begins.
        path.moveTo(Logger2.segment(path, p69, p595, p69, p82, box, 0.54f), p84);
        path.moveTo(Logger2.lineToScaledX(box, 0.815f, path, p81, box, 0.79f), p775);
        path.lineTo(p84, p85);
        path.offset(inset, inset);
        Paint paint = this.strokePaint;
        Intrinsics.checkNotNull(paint);
        paint.setStrokeWidth(this.size * 0.04f);
    }

    /**
     * Builds variant 21: top strokes, a bracket from (p18, 0.22) across to 0.76 that turns down at
     * x 0.82 to y 0.36, a bar at y 0.38, a rounded box from x 0.265 to 0.735 and y 0.54 to 0.76
     * with corners 0.05 across and 0.046 down, and two legs down to y 0.85 near x 0.24 and 0.76.
     */
    private final void buildGlyphB() {
        float size = this.size;
        float box = size * 0.96f;
        float inset = (size - box) * 0.5f;
        Path path = this.path;
        path.reset();
        float p15 = box * 0.15f;
        path.moveTo(0.41f * box, p15);
        float p18 = Logger2.lineToScaledX(box, 0.59f, path, p15, box, 0.18f);
        float p36 = Logger2.moveToScaledY(box, 0.2f, path, p18, box, 0.36f);
        path.lineTo(p18, p36);
        float p22 = box * 0.22f;
        path.moveTo(p18, p22);
        float p76 = box * 0.76f;
        path.lineTo(p76, p22);
        float p82 = 0.82f * box;
        path.quadTo(p82, p22, p82, 0.275f * box);
        path.lineTo(p82, p36);
        float p24 = 0.24f * box;
        float p295 = box * 0.295f;
        path.moveTo(p24, p295);
        float p255 = Logger2.lineToScaledX(box, 0.43f, path, p295, box, 0.255f);
        float p383 = 0.383f * box;
        path.moveTo(p255, p383);
        float p335 = Logger2.lineToScaledX(box, 0.415f, path, p383, box, 0.335f);
        float p469 = Logger2.moveToScaledY(box, 0.298f, path, p335, box, 0.469f);
        path.lineTo(p335, p469);
        // Five Logger2 calls are nested in one expression and run innermost first: moveToScaledY
        // with p22, then lineToScaledY, moveToScaledY, lineToScaledY, and finally segment, whose
        // result p50 starts the bar at y 0.38. Splitting the expression into separate statements
        // must keep that order.
        float p50 = Logger2.segment(path,
                Logger2.lineToScaledY(box, 0.352f, path,
                Logger2.moveToScaledY(box, 0.26f, path, Logger2.lineToScaledY(box, 0.455f, path, Logger2.moveToScaledY(box, 0.485f, path, p22, box, 0.445f), box, 0.57f), box, 0.482f), box,
                0.535f), p295, p76, p295, box, 0.5f);
        float p38 = 0.38f * box;
        path.moveTo(p50, p38);
        float p78 = box * 0.78f;
        path.lineTo(p78, p38);
        float p64 = 0.64f * box;
        path.moveTo(p64, p295);
        path.lineTo(p64, p469);
        float p51 = 0.51f * box;
        path.lineTo(p51, Logger2.moveToScaledY(box, 0.425f, path, p51, box, 0.451f));
        float p47 = 0.47f * box;
        path.quadTo(p51, p47, 0.53f * box, p47);
        float p77 = 0.77f * box;
        path.lineTo(p77, p47);
        path.lineTo(p77, Logger2.moveToScaledY(box, 0.42f, path, p77, box, 0.496f));
        float p265 = 0.265f * box;
        float p586 = 0.586f * box;
        path.moveTo(p265, p586);
        float p54 = 0.54f * box;
        float p315 = 0.315f * box;
        path.quadTo(p265, p54, p315, p54);
        float p685 = 0.685f * box;
        path.lineTo(p685, p54);
        float p735 = 0.735f * box;
        path.quadTo(p735, p54, p735, p586);
        float p71 = box * 0.71f;
        path.lineTo(p735, p71);
        path.quadTo(p735, p76, p685, p76);
        path.lineTo(p315, p76);
        float p613 = Logger2.quadToClosed(path, p265, p76, p265, p71, box, 0.613f);
        // The line at the y returned into p613 spans the box's full width, from 0.265 to 0.735.
        path.moveTo(p265, p613);
        path.lineTo(p735, p613);
        path.moveTo(Logger2.segment(path, p265, p685, p735, p685, box, 0.35f), p78);
        float p85 = 0.85f * box;
        path.lineTo(p24, p85);
        path.moveTo(0.65f * box, p78);
        path.lineTo(p76, p85);
        path.offset(inset, inset);
        Paint paint = this.strokePaint;
        Intrinsics.checkNotNull(paint);
        // Width is 0.041 of box, so size 100 gives 3.936.
        paint.setStrokeWidth(box * 0.041f);
    }

    /**
     * Builds variant 22: a tall rounded box from x 0.15 to 0.42 and y 0.20 to 0.68 with radius
     * 0.05, a foot stroke below it ending at (0.15, 0.84), and on the right a bar at y 0.32 ending
     * at 0.85, a stem at x 0.76 from 0.15 curving down to (0.665, 0.845), and a diagonal down to
     * (p49, 0.7).
     */
    private final void buildGlyphC() {
        float size = this.size;
        float box = size * 0.96f;
        float inset = (size - box) * 0.5f;
        Path path = this.path;
        path.reset();
        float p15 = box * 0.15f;
        float p25 = 0.25f * box;
        path.moveTo(p15, p25);
        float p20 = 0.2f * box;
        path.quadTo(p15, p20, p20, p20);
        float p37 = 0.37f * box;
        path.lineTo(p37, p20);
        float p42 = box * 0.42f;
        path.quadTo(p42, p20, p42, p25);
        float p63 = box * 0.63f;
        path.lineTo(p42, p63);
        float p68 = 0.68f * box;
        path.quadTo(p42, p68, p37, p68);
        path.lineTo(p20, p68);
        float p36 = Logger2.quadToClosed(path, p15, p68, p15, p63, box, 0.36f);
        // p52 and then p225 each come from Logger2.segment, called with the box's left and right
        // edges 0.15 and 0.42. p225 then starts the foot at y 0.74.
        float p52 = Logger2.segment(path, p15, p36, p42, p36, box, 0.52f);
        float p225 = Logger2.segment(path, p15, p52, p42, p52, box, 0.225f);
        float p74 = box * 0.74f;
        path.moveTo(p225, p74);
        float p84 = box * 0.84f;
        path.lineTo(p15, p84);
        float p49 = Logger2.segment(path, box * 0.345f, p74, p42, p84, box, 0.49f);
        float p32 = box * 0.32f;
        path.moveTo(p49, p32);
        float p76 = Logger2.lineToScaledX(box, 0.85f, path, p32, box, 0.76f);
        path.moveTo(p76, p15);
        // The Logger2.lineToScaledY call inside the quadTo arguments acts on path before the quad
        // is added, and its result is the quad's control y.
        path.quadTo(p76, Logger2.lineToScaledY(box, 0.765f, path, p76, box, 0.87f), 0.665f * box, 0.845f * box);
        path.moveTo(p76, Logger2.lineToScaledY(box, 0.815f, path, box * 0.58f, box, 0.41f));
        path.lineTo(p49, 0.7f * box);
        path.offset(inset, inset);
        Paint paint = this.strokePaint;
        Intrinsics.checkNotNull(paint);
        // Width is 0.05 of box, so size 100 gives 4.8.
        paint.setStrokeWidth(box * 0.05f);
    }

}
