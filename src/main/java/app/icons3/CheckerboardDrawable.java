/*
 * Draws a 4 by 4 board of two alternating greys, covering 80 percent of the icon and centred in
 * it. updateLayout derives the origin, cell size and cell rectangle from size, and onDraw reads
 * them, so layout has to run first for the cells to have real size.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;
import app.lazy.LazyValue;
import app.paint.PaintUtils;

public final class CheckerboardDrawable extends BaseIcon {
    public float cellSize;
    public final LazyValue cellRectHolder = new LazyValue(new ShapeFactory(12));
    public final int count = 4;
    public final LazyValue originHolder = new LazyValue(new ShapeFactory(13));

    public CheckerboardDrawable() {
        super(-1);
    }

    @Override
    public final FillMode[] getStyles() {
        return new FillMode[]{FillMode.FILL};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.translate(((PointF) ((this.originHolder).get())).x, ((PointF) ((this.originHolder).get())).y);

        long baseColor = 0xFF888888L;
        // The outer loop steps across columns and the inner loop steps down each column. Flipping
        // both the per-cell colour and each column's starting colour makes neighbours differ in
        // both directions.
        for (int row = 0; row < this.count; row++) {
            // save and restore return the canvas to the top of the column before the sideways
            // step.
            canvas.save();
            long lastColor = baseColor;
            for (int col = 0; col < this.count; col++) {
                Paint paint = this.fillPaint;
                Intrinsics.checkNotNull(paint);
                PaintUtils.applyColor(paint, lastColor);

                Paint paint2 = this.fillPaint;
                Intrinsics.checkNotNull(paint2);
                canvas.drawRect((RectF) ((this.cellRectHolder).get()), paint2);

                canvas.translate(0.0f, cellSize);
                lastColor = lastColor == 0xFF888888L ? 0xFF555555L : 0xFF888888L;
            }

            canvas.restore();
            canvas.translate(cellSize, 0.0f);
            baseColor = baseColor == 0xFF888888L ? 0xFF555555L : 0xFF888888L;
        }
    }

    @Override
    public final void updateLayout() {
        // For size 100: board 80, origin 10, cell 20.
        final float size = this.size * 0.8f;
        final float x = (this.size - size) * 0.5f;
        ((PointF) ((this.originHolder).get())).set(x, x);
        this.cellSize = size / this.count;
        ((RectF) ((this.cellRectHolder).get())).set(0.0f, 0.0f, this.cellSize, this.cellSize);
    }
}
