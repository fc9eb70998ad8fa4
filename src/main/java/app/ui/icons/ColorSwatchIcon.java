/*
 * Draws a colour swatch as a filled square. When color equals selectedColor, it draws a
 * fixed-colour frame with the colour in a slightly smaller square inside. layout sizes both
 * rectangles from size and must run before onDraw.
 */
package app.ui.icons;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.icons2.ObjectFactory;

import app.icons3.BaseIcon;
import app.icons3.PaintStyle;

import app.paint.PaintUtils;

import app.lazy.LazyValue;

public final class ColorSwatchIcon extends BaseIcon {

    public int color;

    // A frame is drawn around the swatch when color equals this value.
    public int selectedColor;

    /**
     * The swatch square, spanning 10% to 90% of size; in the selected case it also forms the
     * frame.
     */
    public final LazyValue outerRect;

    public final LazyValue innerRect;

    public ColorSwatchIcon(int color) {
        super(-1);
        ObjectFactory objectFactory = new ObjectFactory(21);
        this.outerRect = new LazyValue(objectFactory);
        ObjectFactory objectFactory2 = new ObjectFactory(22);
        this.innerRect = new LazyValue(objectFactory2);
        this.color = color;
        // Starts at -1, so a swatch built with color -1 draws framed until selectedColor changes.
        this.selectedColor = -1;
    }

    @Override
    public final PaintStyle[] getStyles() {
        return new PaintStyle[]{PaintStyle.FILL};
    }

    /**
     * At size 100 the outer square spans 10 to 90 and the inner square 13 to 87, so the frame in
     * the selected case is 3 pixels wide on each side.
     */
    @Override
    public final void layout() {
        ((RectF) this.outerRect.a()).set(this.size * 0.1f, this.size * 0.1f, this.size * 0.9f, this.size * 0.9f);
        ((RectF) this.innerRect.a()).set(this.size * 0.13f, this.size * 0.13f, this.size * 0.87f, this.size * 0.87f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Unselected case: draw one rectangle in the swatch colour and return early.
        if (this.color != this.selectedColor) {
            Paint paint = this.fillPaint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(this.color);
            RectF rectF = (RectF) this.outerRect.a();
            Paint paint2 = this.fillPaint;
            Intrinsics.checkNotNull(paint2);
            canvas.drawRect(rectF, paint2);
            return;
        }
        // Selected case: fill the whole outer square with the frame colour first, then paint the
        // inner square over it in the swatch colour, so only the border keeps the frame colour.
        Paint paint3 = this.fillPaint;
        Intrinsics.checkNotNull(paint3);
        PaintUtils.setColor(paint3, 4294111986L);
        RectF rectF2 = (RectF) this.outerRect.a();
        Paint paint4 = this.fillPaint;
        Intrinsics.checkNotNull(paint4);
        canvas.drawRect(rectF2, paint4);
        Paint paint5 = this.fillPaint;
        Intrinsics.checkNotNull(paint5);
        paint5.setColor(this.color);
        RectF rectF3 = (RectF) this.innerRect.a();
        Paint paint6 = this.fillPaint;
        Intrinsics.checkNotNull(paint6);
        canvas.drawRect(rectF3, paint6);
    }
}
