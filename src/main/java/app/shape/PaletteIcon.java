/*
 * Draws one of two small icons picked by kind, which the constructor fixes: kind 0 (built with a
 * size) draws a centred bold letter between a pair of thin line pieces above the middle and a pair
 * of thick pieces below it, and kind 1 draws twelve coloured wedges overlaid by a disk, a smaller
 * disk and a stroked ring. setupPaint and updateLayout prepare paints and geometry from size, and
 * draw only reads the results, so updateLayout must run before draw. The three radius fields and
 * the two data fields change meaning with kind.
 */
package app.shape;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import app.paint.PaintUtils;
import app.icons3.BaseIcon;
import app.icons3.PathSource;

public final class PaletteIcon extends BaseIcon {
    /**
     * Kind 0: text baseline y; kind 1: radius of the larger disk.
     */
    public float mainRadius;
    /**
     * Kind 0: thin line width; kind 1: radius of the smaller disk.
     */
    public float innerRadius;
    /**
     * Kind 0: thick line width; kind 1: radius of the stroked ring.
     */
    public float outerRadius;
    public final int kind;
    /**
     * Kind 0: float[] points of the thin lines; kind 1: a LazyValue whose a() yields the RectF
     * that bounds the wedges.
     */
    public Serializable dataHolder;
    /**
     * Kind 0: float[] points of the thick lines; kind 1: the long[] of wedge colours.
     */
    public Object dataValues;

    public PaletteIcon(int size) {
        super(size);
        this.kind = 0;
    }

    public PaletteIcon() {
        super(-1);
        this.kind = 1;
        PathSource pathSource = new PathSource(24);
        this.dataHolder = new LazyValue(pathSource);
        // Twelve values, one per 30-degree wedge, so draw covers a full 360 degrees.
        this.dataValues = new long[]{4294901760L, 4294926336L, 4294938624L, 4294950912L, 4294959104L, 4286627904L, 4278222912L, 4278223040L, 4278190335L, 4286578943L, 4290773184L, 4294902015L};
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                float textX = this.centerX;
                float textY = this.mainRadius;
                Paint textPaint = this.fillPaint;
                Intrinsics.checkNotNull(textPaint);
                canvas.drawText("A", textX, textY, textPaint);
                Paint thinWidthPaint = this.strokePaint;
                Intrinsics.checkNotNull(thinWidthPaint);
                thinWidthPaint.setStrokeWidth(this.innerRadius);
                // For kind 0 these arrays exist only after updateLayout; until then draw throws
                // here.
                float[] thinLinePts = (float[]) this.dataHolder;
                if (thinLinePts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mThinLinePts");
                    throw null;
                }
                Paint thinLinePaint = this.strokePaint;
                Intrinsics.checkNotNull(thinLinePaint);
                canvas.drawLines(thinLinePts, thinLinePaint);
                Paint thickWidthPaint = this.strokePaint;
                Intrinsics.checkNotNull(thickWidthPaint);
                thickWidthPaint.setStrokeWidth(this.outerRadius);
                float[] thickLinePts = (float[]) this.dataValues;
                if (thickLinePts == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mThickLinePts");
                    throw null;
                }
                Paint thickLinePaint = this.strokePaint;
                Intrinsics.checkNotNull(thickLinePaint);
                canvas.drawLines(thickLinePts, thickLinePaint);
                break;
            default:
                canvas.save();
                long[] colors = (long[]) this.dataValues;
                float startAngle = -105.0f;
                // Wedges start at -105 degrees and advance 30 each, ending at 255; useCenter true
                // makes each a pie slice of the same RectF.
                for (long color : colors) {
                    Paint arcColorPaint = this.fillPaint;
                    Intrinsics.checkNotNull(arcColorPaint);
                    PaintUtils.setColor(arcColorPaint, color);
                    RectF arcBounds = (RectF) ((LazyValue) this.dataHolder).a();
                    Paint arcPaint = this.fillPaint;
                    Intrinsics.checkNotNull(arcPaint);
                    canvas.drawArc(arcBounds, startAngle, 30.0f, true, arcPaint);
                    startAngle += 30.0f;
                }
                Paint shadeColorPaint = this.fillPaint;
                Intrinsics.checkNotNull(shadeColorPaint);
                shadeColorPaint.setColor(2013265919);
                float shadeX = this.centerX;
                float shadeY = this.centerY;
                float shadeRadius = this.mainRadius;
                Paint shadePaint = this.fillPaint;
                Intrinsics.checkNotNull(shadePaint);
                canvas.drawCircle(shadeX, shadeY, shadeRadius, shadePaint);
                Paint coreColorPaint = this.fillPaint;
                Intrinsics.checkNotNull(coreColorPaint);
                PaintUtils.setColor(coreColorPaint, 2583691263L);
                float coreX = this.centerX;
                float coreY = this.centerY;
                float coreRadius = this.innerRadius;
                Paint corePaint = this.fillPaint;
                Intrinsics.checkNotNull(corePaint);
                canvas.drawCircle(coreX, coreY, coreRadius, corePaint);
                Paint ringColorPaint = this.strokePaint;
                Intrinsics.checkNotNull(ringColorPaint);
                PaintUtils.setColor(ringColorPaint, 4294967295L);
                float ringX = this.centerX;
                float ringY = this.centerY;
                float ringRadius = this.outerRadius;
                Paint ringPaint = this.strokePaint;
                Intrinsics.checkNotNull(ringPaint);
                canvas.drawCircle(ringX, ringY, ringRadius, ringPaint);
                canvas.restore();
                break;
        }
    }

    @Override
    public void setupPaint() {
        switch (this.kind) {
            case 0:
                Paint alignPaint = this.fillPaint;
                Intrinsics.checkNotNull(alignPaint);
                alignPaint.setTextAlign(Paint.Align.CENTER);
                Paint typefacePaint = this.fillPaint;
                Intrinsics.checkNotNull(typefacePaint);
                // Style 1 is Typeface.BOLD; with CENTER alignment the x passed to drawText is the
                // middle of the letter.
                typefacePaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, 1));
                break;
        }
    }

    @Override
    public final void updateLayout() {
        switch (this.kind) {
            case 0:
                float textSize = this.size * 0.6f;
                Paint textPaint = this.fillPaint;
                Intrinsics.checkNotNull(textPaint);
                textPaint.setTextSize(textSize);
                // E.g. size 100 gives text size 60 and a baseline at centerY + 21.
                this.mainRadius = (textSize * 0.35f) + this.centerY;
                float thinWidth = 0.02f * this.size;
                this.innerRadius = thinWidth;
                float thickWidth = this.size * 0.04f;
                this.outerRadius = thickWidth;
                float middle = 0.5f * this.size;
                // Worked for size 100: thin width 2 and thick width 4 give thinY 47 and thickY 54,
                // so the thin strokes cover 46 to 48 and the thick ones 52 to 56, leaving a gap of
                // 2 on each side of the middle at 50.
                float aboveMiddle = middle - thinWidth;
                float thinY = aboveMiddle - (thinWidth * 0.5f);
                float thickY = (thickWidth * 0.5f) + (middle + thinWidth);
                float x0 = this.size * 0.05f;
                float x1 = this.size * 0.3f;
                float x2 = this.size * 0.7f;
                float x3 = this.size * 0.95f;
                // drawLines reads the x,y values in fours, so each array holds two segments, from
                // 0.05 to 0.3 and from 0.7 to 0.95 of size, leaving the middle for the letter.
                this.dataHolder = new float[]{x0, thinY, x1, thinY, x2, thinY, x3, thinY};
                this.dataValues = new float[]{x0, thickY, x1, thickY, x2, thickY, x3, thickY};
                break;
            default:
                // E.g. size 100 gives disk radii 28 and 14, ring radius 40, a wedge box from 10 to
                // 90 (radius 40) and a ring stroke of 2.
                this.mainRadius = this.size * 0.28f;
                this.innerRadius = this.size * 0.14f;
                this.outerRadius = this.size * 0.4f;
                ((RectF) ((LazyValue) this.dataHolder).a()).set(this.size * 0.1f, this.size * 0.1f, this.size * 0.9f, this.size * 0.9f);
                Paint widthPaint = this.strokePaint;
                Intrinsics.checkNotNull(widthPaint);
                widthPaint.setStrokeWidth(this.size * 0.02f);
                break;
        }
    }
}
