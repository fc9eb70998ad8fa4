/*
 * Icon made of three child icons, each drawn at its own offset, in one of two layouts chosen by
 * the constructor used. The no-argument form (mode 1) draws a FrameIcon over its full bounds, then
 * a CenterIcon and a CornerIcon, and reports no children. The colour form (mode 0), which
 * BrushIcon uses, draws two IndexedItemClickListener icons and then an OverlayIcon, all the same
 * size. layoutIcon sets the child bounds and the margins as fractions of size, and drawIcon
 * translates the canvas by those margins.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

import brush.BrushFactory;

public final class CompositeIcon extends BaseIcon {
    public float leftMargin;
    public float topMargin;
    public float overlayMargin;
    public float bottomMargin;
    public final int mode;
    public final BaseIcon backIcon;
    public final BaseIcon middleIcon;
    public final BaseIcon frontIcon;

    public CompositeIcon() {
        super();
        this.mode = 1;
        this.backIcon = new FrameIcon(3, true);
        this.middleIcon = new CenterIcon();
        this.frontIcon = new CornerIcon(0);
    }

    public CompositeIcon(long color) {
        super();
        this.mode = 0;
        // The back child gets two fixed colour values, and the middle child gets the caller's
        // colour.
        this.backIcon = new IndexedItemClickListener(4289331200L, 4294901760L);
        this.middleIcon = new IndexedItemClickListener(color);
        this.frontIcon = new OverlayIcon();
    }

    private final void noOp() {}

    private final void noOpOther() {}

    /**
     * Mode 1 reports an empty child array, while mode 0 defers to the base class.
     */
    @Override
    public ClickListener[] getChildren() {
        switch (this.mode) {
            case 1:
                return new ClickListener[0];
            default:
                return super.getChildren();
        }
    }

    @Override
    public final void drawIcon(Canvas canvas) {
        switch (this.mode) {
            case 0:
                {
                    canvas.save();
                    // All three mode 0 children share leftMargin and differ only in y, drawn back
                    // first and overlay last, so the overlay sits on top.
                    canvas.translate(this.leftMargin, this.topMargin);
                    ((IndexedItemClickListener) this.backIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.leftMargin, this.bottomMargin);
                    ((IndexedItemClickListener) this.middleIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.leftMargin, this.overlayMargin);
                    ((OverlayIcon) this.frontIcon).draw(canvas);
                    canvas.restore();
                    return;
                }
            default:
                {
                    ((FrameIcon) this.backIcon).draw(canvas);
                    canvas.save();
                    canvas.translate(this.leftMargin, this.topMargin);
                    ((CenterIcon) this.middleIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.overlayMargin, this.bottomMargin);
                    ((CornerIcon) this.frontIcon).draw(canvas);
                    canvas.restore();
                    return;
                }
        }
    }

    @Override
    public final void layoutIcon() {
        switch (this.mode) {
            case 0:
                {
                    // For size 100, if iconSize rounds to 90, leftMargin is 5, topMargin -19,
                    // overlayMargin 16 and bottomMargin 31.
                    int iconSize = BrushFactory.round(this.size * 0.9F);
                    ((OverlayIcon) this.frontIcon).setBounds(0, 0, iconSize, iconSize);
                    ((IndexedItemClickListener) this.backIcon).setBounds(0, 0, iconSize, iconSize);
                    ((IndexedItemClickListener) this.middleIcon).setBounds(0, 0, iconSize, iconSize);
                    float size = this.size;
                    this.leftMargin = (size - iconSize) * 0.5F;
                    // The negative margin lifts the back child above the icon's top edge.
                    this.topMargin = -0.19F * size;
                    this.overlayMargin = 0.16F * size;
                    this.bottomMargin = size * 0.31F;
                    return;
                }
            default:
                {
                    ((FrameIcon) this.backIcon).setBounds(0, 0, this.width, this.height);
                    // For size 100, if the rounded sizes come out as 60 and 40, the CenterIcon is
                    // 60 square at (20, 20) and the CornerIcon is 40 square at (60, 10).
                    int middleSize = BrushFactory.round(this.size * 0.6F);
                    ((CenterIcon) this.middleIcon).setBounds(0, 0, middleSize, middleSize);
                    float size = this.size;
                    this.leftMargin = (size - middleSize) * 0.5F;
                    this.topMargin = 0.2F * size;
                    int cornerSize = BrushFactory.round(size * 0.4F);
                    ((CornerIcon) this.frontIcon).setBounds(0, 0, cornerSize, cornerSize);
                    float currentSize = this.size;
                    this.overlayMargin = 0.6F * currentSize;
                    this.bottomMargin = currentSize * 0.1F;
                    return;
                }
        }
    }

    @Override
    public final void updateBounds() {
        switch (this.mode) {
            case 0:
                {
                    RectF rect = getContentRect();
                    float size = this.size;
                    rect.set(0.0F, 0.0F, size, size);
                    return;
                }
            default:
                {
                    RectF rect = getContentRect();
                    float size = this.size;
                    rect.set(0.0F, 0.0F, size, size);
                    return;
                }
        }
    }

    @Override
    public final void applyPaintColors() {
        // Neither mode sets any paint colour here.
        int mode = this.mode;
    }
}
