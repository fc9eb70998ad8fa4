/*
 * Draws one of two icons on a BaseIcon canvas, chosen by variant. Variant 0 fills a backdrop
 * square, four coloured rectangles around the centre and a centre square. Variant 1 strokes a lid
 * and a body outline and draws a FileIcon inside them. The constructor puts different kinds of
 * value into the three LazyValue slots and into extra for each variant, so layout, onDraw and the
 * getters cast them to the matching type. layout must run before onDraw, because it sizes the
 * rectangles, rebuilds the paths and sets the stroke width from size.
 */
package app.ui.icons;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.log.Logger2;

import app.icons2.ObjectFactory;

import app.icons3.BaseIcon;
import app.icons3.FileIcon;
import app.icons3.PaintStyle;
import app.icons3.PathFactory;

import app.paint.PaintUtils;

import app.lazy.LazyValue;

import java.io.Serializable;
import java.util.ArrayList;

public final class CartIcon extends BaseIcon {

    /**
     * 0 selects the rectangle icon; the constructor handles any value other than 1 the same way as
     * 0.
     */
    public final int variant;

    // Colour list for variant 0, lazily created lid path otherwise.
    public final Serializable extra;

    /**
     * Variant 0 uses it as the backdrop RectF; variant 1 uses it as the FileIcon that is drawn at
     * an offset.
     */
    public final LazyValue primary;

    /**
     * Variant 0 keeps the ArrayList of rectangles returned by getRects here; variant 1 keeps the
     * PointF offset for the FileIcon.
     */
    public final LazyValue secondary;

    /**
     * Variant 0 keeps the centre RectF here; variant 1 keeps the body Path returned by
     * getBodyPath.
     */
    public final LazyValue tertiary;

    public CartIcon(int variant) {
        super(-1);
        this.variant = variant;
        switch (variant) {
            default:
                // onDraw reads this array by rectangle index, so it must hold at least as many
                // entries as getRects.
                this.extra = new long[]{4294901760L, 4294950912L, 4286627904L, 4278212095L, 4294902015L};
                ObjectFactory objectFactory = new ObjectFactory(18);
                this.primary = new LazyValue(objectFactory);
                ObjectFactory objectFactory2 = new ObjectFactory(19);
                this.secondary = new LazyValue(objectFactory2);
                ObjectFactory objectFactory3 = new ObjectFactory(20);
                this.tertiary = new LazyValue(objectFactory3);
                return;
            case 1:
                PathFactory pathFactory = new PathFactory(19);
                this.primary = new LazyValue(pathFactory);
                PathFactory pathFactory2 = new PathFactory(20);
                this.secondary = new LazyValue(pathFactory2);
                PathFactory pathFactory3 = new PathFactory(21);
                this.tertiary = new LazyValue(pathFactory3);
                PathFactory pathFactory4 = new PathFactory(22);
                // Unlike variant 0, extra here is a LazyValue, which getLidPath casts and unwraps.
                this.extra = new LazyValue(pathFactory4);
                return;
        }
    }

    @Override
    public final PaintStyle[] getStyles() {
        int variant = this.variant;
        PaintStyle paintStyle = PaintStyle.STROKE;
        // Variant 0 draws with the fill style only; every other variant draws with the stroke
        // style only.
        switch (variant) {
            case 0:
                return new PaintStyle[]{PaintStyle.FILL};
            default:
                return new PaintStyle[]{paintStyle};
        }
    }

    @Override
    public final void layout() {
        switch (this.variant) {
            case 0:
                ((RectF) this.primary.a()).set(this.size * 0.1f, this.size * 0.1f, this.size * 0.9f, this.size * 0.9f);
                ((RectF) this.tertiary.a()).set(this.size * 0.25f, this.size * 0.25f, this.size * 0.75f, this.size * 0.75f);
                // Cleared first, so repeated layout calls replace the rectangles instead of
                // appending four more each time.
                getRects().clear();
                float start = this.size * 0.13f;
                float end = this.size * 0.87f;
                float span = this.size * 0.24f;
                // At size 100: start is 13, end 87, span 24, so outer is 63 and inner is 37. The
                // rectangles come out as (13,13,63,37), (63,13,87,63), (37,63,87,87) and
                // (13,37,37,87), wrapping around the 25 to 75 centre square.
                float outer = end - span;
                float inner = span + start;
                // Four rectangles arranged around the centre.
                getRects().add(new RectF(start, start, outer, inner));
                getRects().add(new RectF(outer, start, end, outer));
                getRects().add(new RectF(inner, outer, end, end));
                getRects().add(new RectF(start, inner, inner, end));
                return;
            default:
                // At size 100, side rounds to 60, so the FileIcon gets 60x60 bounds and is placed
                // at (20, 36), centred horizontally.
                int side = kotlin.math.MathKt.roundToInt(this.size * 0.6f);
                ((FileIcon) this.primary.a()).setBounds(0, 0, side, side);
                ((PointF) this.secondary.a()).set((this.size - side) * 0.5f, this.size * 0.36f);
                // Both paths are reset before being rebuilt, so each layout replaces the outline
                // instead of adding segments to it.
                getBodyPath().reset();
                // The body outline is left open: it starts and ends on the bottom edge at 0.3 and
                // 0.7 of size, leaving a gap between the two points.
                getBodyPath().moveTo(this.size * 0.3f, this.size * 0.77f);
                getBodyPath().lineTo(this.size * 0.13f, this.size * 0.77f);
                getBodyPath().lineTo(this.size * 0.09f, this.size * 0.27f);
                getBodyPath().lineTo(this.size * 0.38f, this.size * 0.27f);
                getBodyPath().lineTo(this.size * 0.45f, this.size * 0.35f);
                getBodyPath().lineTo(this.size * 0.91f, this.size * 0.35f);
                getBodyPath().lineTo(this.size * 0.87f, this.size * 0.77f);
                getBodyPath().lineTo(this.size * 0.7f, this.size * 0.77f);
                getLidPath().reset();
                getLidPath().moveTo(this.size * 0.15f, this.size * 0.27f);
                getLidPath().lineTo(this.size * 0.15f, this.size * 0.19f);
                getLidPath().lineTo(this.size * 0.85f, this.size * 0.19f);
                getLidPath().lineTo(this.size * 0.85f, this.size * 0.35f);
                Paint strokePaint = this.strokePaint;
                // checkNotNull throws if the stroke paint is not set; at size 100 the stroke width
                // becomes 4.
                Intrinsics.checkNotNull(strokePaint);
                strokePaint.setStrokeWidth(this.size * 0.04f);
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.variant) {
            case 0:
                // Drawing order matters: the backdrop goes first, the four coloured rectangles
                // over it, and the centre square on top.
                Paint paint = this.fillPaint;
                Intrinsics.checkNotNull(paint);
                PaintUtils.setColor(paint, 4294967295L);
                RectF rectF = (RectF) this.primary.a();
                Paint paint2 = this.fillPaint;
                Intrinsics.checkNotNull(paint2);
                canvas.drawRect(rectF, paint2);
                int count = getRects().size();
                for (int i = 0; i < count; i++) {
                    Paint paint3 = this.fillPaint;
                    Intrinsics.checkNotNull(paint3);
                    // Colour i of the extra array pairs with rectangle i.
                    PaintUtils.setColor(paint3, ((long[]) this.extra)[i]);
                    RectF rectF2 = getRects().get(i);
                    Paint paint4 = this.fillPaint;
                    Intrinsics.checkNotNull(paint4);
                    canvas.drawRect(rectF2, paint4);
                }
                Paint paint5 = this.fillPaint;
                Intrinsics.checkNotNull(paint5);
                PaintUtils.setColor(paint5, 2298478591L);
                RectF rectF3 = (RectF) this.tertiary.a();
                Paint paint6 = this.fillPaint;
                Intrinsics.checkNotNull(paint6);
                canvas.drawRect(rectF3, paint6);
                return;
            default:
                // The lid is stroked directly; the body goes through Logger2.drawPath with the
                // same stroke paint.
                Path lidPath = getLidPath();
                Paint strokePaint = this.strokePaint;
                Intrinsics.checkNotNull(strokePaint);
                canvas.drawPath(lidPath, strokePaint);
                Path bodyPath = getBodyPath();
                Paint strokePaint2 = this.strokePaint;
                Logger2.drawPath(strokePaint2, canvas, bodyPath, strokePaint2);
                LazyValue offset = this.secondary;
                // save and restore bracket the translate, so the FileIcon offset does not shift
                // anything drawn after this icon.
                canvas.save();
                canvas.translate(((PointF) offset.a()).x, ((PointF) offset.a()).y);
                ((FileIcon) this.primary.a()).draw(canvas);
                canvas.restore();
                return;
        }
    }

    /**
     * Valid only for variant 0, where secondary holds the rectangle list.
     */
    public ArrayList<RectF> getRects() {
        return (ArrayList) this.secondary.a();
    }

    /**
     * Valid only for variant 1, where extra wraps the lid Path.
     */
    public Path getLidPath() {
        return (Path) ((LazyValue) this.extra).a();
    }

    /**
     * Valid only for variant 1, where tertiary holds the body Path.
     */
    public Path getBodyPath() {
        return (Path) this.tertiary.a();
    }
}
