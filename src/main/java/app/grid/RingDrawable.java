/*
 * Draws a filled circle in outerColor with a slightly smaller circle in innerColor over it, so the
 * outer colour shows only as a thin rim, then centres an optional tag icon inside. updatePaths
 * rebuilds both circles from the size and calls updateBounds to fit the tag.
 */
package app.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui2.IconBase;
import app.icons3.BaseIcon;
import app.icons3.PaintStyle;
import app.util.AppUtils;
import brush.BrushFactory;

public final class RingDrawable extends BaseIcon {
    public float ringInnerSize;
    public int innerColor;
    public float ringOffset;
    public float ringRadius;
    public IconBase tag;
    public final Path innerPath;
    public final int outerColor;
    public final Path outerPath;

    public RingDrawable() {
        super(-1);
        this.outerPath = new Path();
        this.innerPath = new Path();
        this.outerColor = -1;
        this.innerColor = 0xffffd000;
        IconBase iconBase = AppUtils.createImageFilter(0, (int) 0xffffffff);
        this.tag = iconBase;
        iconBase.level = 0;
    }

    @Override
    public final PaintStyle[] getLayers() {
        return new PaintStyle[]{PaintStyle.FILL};
    }

    @Override
    public final void drawContent(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(this.outerColor);
        Paint paint2 = this.paint;
        canvas.drawPath(this.outerPath, paint2);
        Paint paint3 = this.paint;
        paint3.setColor(this.innerColor);
        Paint paint4 = this.paint;
        canvas.drawPath(this.innerPath, paint4);
        // A tag of style 0 is not drawn; otherwise the canvas moves by ringOffset on both axes so
        // the tag is centred.
        if (this.tag.getStyle() != 0) {
            float f = this.ringOffset;
            canvas.translate(f, f);
            this.tag.draw(canvas);
        }
    }

    @Override
    public final void updatePaths() {
        // Size 216 gives radius 108 and an inner circle of about 98.3, leaving a rim of about 9.7.
        float f = this.size * 0.5f;
        this.ringRadius = f;
        this.outerPath.reset();
        this.outerPath.addCircle(this.centerX, this.centerY, f, Path.Direction.CW);
        this.innerPath.reset();
        this.innerPath.addCircle(this.centerX, this.centerY, f * 0.91f, Path.Direction.CW);
        updateBounds();
    }

    public final void updateBounds() {
        // The tag takes 72.5 percent of the size: 216 gives 157 px and an offset of 29.5 on each
        // side.
        int tagSize = BrushFactory.roundToInt(this.size * 0.725f);
        float f = (this.size - tagSize) * 0.5f;
        this.ringOffset = f;
        this.tag.setBounds(0, 0, tagSize, tagSize);
    }
}
