/*
 * Icon drawn from several child icons, each placed at its own offset, in one of two layouts chosen
 * by the constructor's type. layoutIcon sizes the children and writes the eight offset fields as
 * fractions of size, and drawIcon translates the canvas to each offset before drawing a child.
 * Type 1 draws a FrameIcon, one ShadowIcon twice, a ShapeIcon and a RotatableIcon, and reports no
 * children. Type 0 fills and strokes a brush outline Path, then draws a CompositeIcon, a tilted
 * ShadowIcon and one RotatableIcon twice at opposite angles.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import brush.BrushFactory;
import app.log.Logger2;
import app.paint.PaintUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BrushIcon extends BaseIcon {
    /**
     * The offsets form x,y pairs written by layoutIcon. In type 0,
     * mShadowBgLeftMargin/shadowBgTopMargin place the CompositeIcon,
     * mArrowLeftMargin/shadowTopTopMargin the ShadowIcon, and the mShadowBottom pair and
     * mShadowTopMargin/mArrowFullMargin place the two RotatableIcon draws. In type 1, the first
     * two pairs both place the ShadowIcon, and mShadowTopMargin/mArrowFullMargin places the
     * ShapeIcon.
     */
    public float mShadowBgLeftMargin;
    public float shadowBgTopMargin;
    public float mArrowLeftMargin;
    public float shadowTopTopMargin;
    public float mShadowBottomLeftMargin;
    public float mShadowBottomTopMargin;
    public float mShadowTopMargin;
    public float mArrowFullMargin;
    public final int mode;
    /**
     * A FrameIcon in type 1 or a Path in type 0, so each reader casts it according to mode.
     */
    public final Object shape;
    public final RotatableIcon shadowPath;
    public final BaseIcon shadowBottomIcon;
    public final BaseIcon shadowTopIcon;

    public BrushIcon(int type) {
        super();
        this.mode = type;
        switch (type) {
            case 1:
                this.shape = new FrameIcon(3, true);
                this.shadowBottomIcon = new ShadowIcon(25, false, (byte) 0);
                this.shadowPath = new RotatableIcon(0, (byte) 0);
                this.shadowTopIcon = new ShapeIcon();
                return;
            default:
                this.shape = new Path();
                this.shadowPath = new RotatableIcon(0, (byte) 0);
                // Type 0's bottom child is a CompositeIcon built with a colour, which gives it
                // that class's mode 0 layout.
                this.shadowBottomIcon = new CompositeIcon(4294901760L);
                (this.shadowTopIcon = new ShadowIcon(26, false, (byte) 0)).angle = -20;
                return;
        }
    }

    private final void noOp() {}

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
                    Path shape = (Path) this.shape;
                    Paint innerBg = this.innerBg;
                    Intrinsics.checkNotNull(innerBg);
                    canvas.drawPath(shape, innerBg);
                    Paint outerBg = this.outerBg;
                    Logger2.drawPath(outerBg, canvas, shape, outerBg);
                    canvas.save();
                    canvas.translate(this.mShadowBgLeftMargin, this.shadowBgTopMargin);
                    ((CompositeIcon) this.shadowBottomIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.mArrowLeftMargin, this.shadowTopTopMargin);
                    ((ShadowIcon) this.shadowTopIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    BaseIcon shadowPath = this.shadowPath;
                    // The single RotatableIcon is drawn twice, first at angle 25 and then at -25,
                    // each at its own offset. Its angle is left at -25 after drawing.
                    shadowPath.angle = 25;
                    canvas.translate(this.mShadowBottomLeftMargin, this.mShadowBottomTopMargin);
                    shadowPath.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    shadowPath.angle = -25;
                    canvas.translate(this.mShadowTopMargin, this.mArrowFullMargin);
                    shadowPath.draw(canvas);
                    canvas.restore();
                    return;
                }
            default:
                {
                    ((FrameIcon) this.shape).draw(canvas);
                    canvas.save();
                    canvas.translate(this.mShadowBgLeftMargin, this.shadowBgTopMargin);
                    BaseIcon bottomIcon = (ShadowIcon) this.shadowBottomIcon;
                    bottomIcon.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.mArrowLeftMargin, this.shadowTopTopMargin);
                    // The same ShadowIcon is drawn again at the second offset, which gives two
                    // copies of it.
                    bottomIcon.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.mShadowTopMargin, this.mArrowFullMargin);
                    ((ShapeIcon) this.shadowTopIcon).draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(this.mShadowBottomLeftMargin, this.mShadowBottomTopMargin);
                    this.shadowPath.draw(canvas);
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
                    Path shape = (Path) this.shape;
                    shape.reset();
                    // The outline is rebuilt from an empty path for the current size, and the
                    // stroke width scales with it: size 100 gives a stroke of 2.5.
                    BrushFactory.buildBrushPath(shape, this.size);
                    Paint outerBg = this.outerBg;
                    Intrinsics.checkNotNull(outerBg);
                    outerBg.setStrokeWidth(this.size * 0.025F);
                    // For size 100, if the rounded sizes come out as 76, 33 and 40, the
                    // CompositeIcon is 76 square at (12, 20). The RotatableIcon is 33 square,
                    // drawn at (10, 54) and at (57, 54), and the ShadowIcon is 40 square at (30,
                    // 0).
                    int iconSize = BrushFactory.round(this.size * 0.76F);
                    ((CompositeIcon) this.shadowBottomIcon).setBounds(0, 0, iconSize, iconSize);
                    float size = this.size;
                    this.mShadowBgLeftMargin = (size - iconSize) * 0.5F;
                    this.shadowBgTopMargin = 0.2F * size;
                    int shadowSize = BrushFactory.round(size * 0.33F);
                    this.shadowPath.setBounds(0, 0, shadowSize, shadowSize);
                    float shadowBase = this.size;
                    this.mShadowBottomLeftMargin = 0.1F * shadowBase;
                    float shadowTop = this.mShadowBottomTopMargin = 0.54F * shadowBase;
                    this.mShadowTopMargin = 0.57F * shadowBase;
                    // Both rotated copies share one y offset, 0.54 of size.
                    this.mArrowFullMargin = shadowTop;
                    int topSize = BrushFactory.round(shadowBase * 0.4F);
                    ((ShadowIcon) this.shadowTopIcon).setBounds(0, 0, topSize, topSize);
                    float topBase = this.size;
                    this.mArrowLeftMargin = (topBase - topSize) * 0.5F;
                    // Multiplying by 0.0 always gives 0, so the top shadow sits on the top edge.
                    this.shadowTopTopMargin = topBase * 0.0F;
                    return;
                }
            default:
                {
                    ((FrameIcon) this.shape).setBounds(0, 0, this.width, this.height);
                    // For size 100, if the rounded sizes come out as 25, 45 and 20, the ShadowIcon
                    // is 25 square, drawn at (23, 28) and at (52, 28). The ShapeIcon is 45 square
                    // at (27.5, 40), and the RotatableIcon is 20 square at (57, 56).
                    int iconSize = BrushFactory.round(this.size * 0.25F);
                    ((ShadowIcon) this.shadowBottomIcon).setBounds(0, 0, iconSize, iconSize);
                    float size = this.size;
                    this.mShadowBgLeftMargin = 0.23F * size;
                    float topMargin = this.shadowBgTopMargin = 0.28F * size;
                    this.mArrowLeftMargin = 0.52F * size;
                    this.shadowTopTopMargin = topMargin;
                    int shapeSize = BrushFactory.round(size * 0.45F);
                    ((ShapeIcon) this.shadowTopIcon).setBounds(0, 0, shapeSize, shapeSize);
                    float shapeBase = this.size;
                    this.mShadowTopMargin = (shapeBase - shapeSize) * 0.5F;
                    this.mArrowFullMargin = 0.4F * shapeBase;
                    int shadowSize = BrushFactory.round(shapeBase * 0.2F);
                    this.shadowPath.setBounds(0, 0, shadowSize, shadowSize);
                    float shadowBase = this.size;
                    this.mShadowBottomLeftMargin = 0.57F * shadowBase;
                    this.mShadowBottomTopMargin = shadowBase * 0.56F;
                    return;
                }
        }
    }

    @Override
    public final void updateBounds() {
        switch (this.mode) {
            case 0:
                {
                    // Both types set the content rect to a size-by-size square at the origin.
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
        switch (this.mode) {
            case 0:
                {
                    Paint innerBg = this.innerBg;
                    Intrinsics.checkNotNull(innerBg);
                    // Only type 0 sets a colour here, on innerBg, the paint that fills the outline
                    // path. Type 1 leaves the paints as they are.
                    PaintUtils.setColor(innerBg, 4294100480L);
                    return;
                }
            default:
                return;
        }
    }
}
