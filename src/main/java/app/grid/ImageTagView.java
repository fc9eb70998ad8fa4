/*
 * Shows a single ring badge with a tag icon inside it, centred on centerPoint. The ring is sized
 * once from the screen's shorter side, and its inner colour and tag are changed through the
 * setters, which redraw.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import app.color.OnIndexChangedListener;
import app.ui2.IconBase;
import app.icons.IconHost;
import app.util.AppUtils;
import brush.BrushFactory;
import tags.TagHost;

public final class ImageTagView extends View implements OnIndexChangedListener, TagHost, IconHost {
    /** The tag's text size, scaled with the view, and its padding. */
    public final TagText tagText = new TagText();
    public float tagPadding;
    public final PointF centerPoint = new PointF();
    public final RingDrawable ringDrawable;
    public float effectMargin;

    public ImageTagView(Context context) {
        super(context);

        // The shorter display side sets the ring size, so turning the device doesn't change it.
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int minSide = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        if(minSide > heightPixels) {
            minSide = heightPixels;
        }

        // Takes 20 percent of that side: on a 1080 by 2340 screen the ring is 216 px.
        int ringSize = BrushFactory.roundToInt(((float)minSide) * 0.2f);
        this.ringDrawable = new RingDrawable();
        this.ringDrawable.setBounds(0, 0, ringSize, ringSize);
        this.ringDrawable.tag = AppUtils.createImageFilter(0x134, ((int) 0xffffffff));
        this.ringDrawable.tag.level = 100;
        // Re-sizes the newly assigned tag to fit inside the ring.
        this.ringDrawable.updateBounds();
    }

    public final void drawRing(Canvas canvas) {
        RingDrawable ringDrawable = this.ringDrawable;
        PointF pointF = this.centerPoint;
        canvas.save();
        float f = pointF.x;
        float f2 = ringDrawable.ringRadius;
        // Shifts by the radius so the ring's centre, not its corner, lands on centerPoint: centre
        // (300, 400) with radius 108 draws from (192, 292).
        canvas.translate(f - f2, pointF.y - f2);
        ringDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onIndexChanged(int i) {
        setImageTagBkgSrcColor(i);
    }

    public final float getEffectTagMargin() {
        // Half the ring's size plus padding: padding 12 and size 216 give 120.
        return this.tagPadding + (this.ringDrawable.size * 0.5f);
    }

    public final IconBase getImageTag() {
        return this.ringDrawable.tag;
    }

    public final int getImageTagBkgSrcColor() {
        return this.ringDrawable.innerColor;
    }

    public final int getImageTagStyle() {
        return this.ringDrawable.tag.getStyle();
    }

    public IconBase getSelectedImageTag() {
        return this.ringDrawable.tag;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas);
    }

    public final void setImageTag(IconBase tag) {
        RingDrawable ringDrawable = this.ringDrawable;
        ringDrawable.tag = tag;
        // A new tag needs its bounds recomputed before it is drawn.
        ringDrawable.updateBounds();
        invalidate();
    }

    public final void setImageTagBkgSrcColor(int i) {
        this.ringDrawable.innerColor = i;
        invalidate();
    }
}
