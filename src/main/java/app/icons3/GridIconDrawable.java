/*
 * Draws a 4 by 4 checkerboard of two greys and lays a vertical gradient from white to a second
 * colour over the whole grid. updateLayout computes the cell size, grid corner, cell and overlay
 * rectangles and the gradient shader from size. onDraw reads these values and reports an
 * uninitialized shader if layout has not run.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;
import app.lazy.LazyValue;
import app.paint.PaintUtils;

public final class GridIconDrawable extends BaseIcon {
    public LinearGradient shader;
    public final long colorA = 0xFF888888L;
    public float cellSize;
    public final long colorB = 0xFF555555L;
    public final LazyValue gradientRectHolder = new LazyValue(new ShapeFactory(9));
    public final LazyValue cellRectHolder = new LazyValue(new ShapeFactory(10));
    public final float cellCount = 4.0f;
    public final LazyValue centerHolder = new LazyValue(new ShapeFactory(11));

    public GridIconDrawable() {
        super(-1);
    }

    @Override
    public final FillMode[] getStyles() {
        return new FillMode[]{FillMode.FILL};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(getCenter().x, getCenter().y);
        Paint paint = this.fillPaint;
        Intrinsics.checkNotNull(paint);
        PaintUtils.applyColor(paint, this.colorA);
        // The next colour is chosen by reading back the paint's colour and comparing it with
        // colorA narrowed to int. With four cells per row, the inner loop flips the colour an even
        // number of times, so the extra flip after each row starts the next row on the other
        // colour: A B A B, then B A B A.
        for (int yIndex = 0; yIndex < this.cellCount; ++yIndex) {
            canvas.save();
            for (int xIndex = 0; xIndex < this.cellCount; ++xIndex) {
                Paint paint2 = this.fillPaint;
                Intrinsics.checkNotNull(paint2);
                canvas.drawRect((RectF) ((this.cellRectHolder).get()), paint2);
                canvas.translate(this.cellSize, 0.0f);
                Paint paint3 = this.fillPaint;
                Intrinsics.checkNotNull(paint3);
                Paint paint4 = this.fillPaint;
                Intrinsics.checkNotNull(paint4);
                // alternate between the two cell colours
                PaintUtils.applyColor(paint3, paint4.getColor() == ((int) this.colorA) ? this.colorB : this.colorA);
            }

            canvas.restore();
            canvas.translate(0.0f, this.cellSize);
            Paint paint2 = this.fillPaint;
            Intrinsics.checkNotNull(paint2);
            Paint paint3 = this.fillPaint;
            Intrinsics.checkNotNull(paint3);
            PaintUtils.applyColor(paint2, paint3.getColor() == ((int) this.colorA) ? this.colorB : this.colorA);
        }

        // The grid is drawn in a translated, saved frame. The overlay rectangle is in untranslated
        // coordinates, so this restore must come before the overlay is drawn.
        canvas.restore();
        Paint paint2 = this.fillPaint;
        Intrinsics.checkNotNull(paint2);
        LinearGradient linearGradient = this.shader;
        if (linearGradient != null) {
            paint2.setShader(linearGradient);
            Paint paint3 = this.fillPaint;
            Intrinsics.checkNotNull(paint3);
            canvas.drawRect((RectF) ((this.gradientRectHolder).get()), paint3);
            Paint paint4 = this.fillPaint;
            Intrinsics.checkNotNull(paint4);
            // Clearing the shader keeps later fills with this paint solid.
            paint4.setShader(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mShader");
            throw null;
        }
    }

    @Override
    public final void updateLayout() {
        // For size 100: cell 18, grid 72, corner at 14. The point named center holds this top-left
        // corner, not the middle.
        this.cellSize = this.size * 0.18f;
        float cellWidth = this.cellSize * this.cellCount;
        float origin = (this.size - cellWidth) * 0.5f;
        getCenter().set(origin, origin);
        ((RectF) ((this.gradientRectHolder).get())).set(origin, origin, origin + cellWidth, origin + cellWidth);
        ((RectF) ((this.cellRectHolder).get())).set(0.0f, 0.0f, this.cellSize, this.cellSize);
        // The gradient runs from -1, opaque white, at the grid's top to the second colour at its
        // bottom, and is clamped beyond those ends.
        this.shader = new LinearGradient(
                getCenter().x, getCenter().y, getCenter().x, getCenter().y + cellWidth,
                -1,
                301989887,
                Shader.TileMode.CLAMP
        );
    }

    public final PointF getCenter() {
        return (PointF) ((this.centerHolder).get());
    }
}
