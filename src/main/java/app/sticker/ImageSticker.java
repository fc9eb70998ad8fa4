/*
 * Places a square icon on the container, centred on centerPt, and lets the user move, scale and
 * rotate it by touch. The constructor sizes the icon once, at 30% of referenceSize rounded up to
 * an even number. Each draw then pushes the current scale and rotation into the icon. getHandleAt
 * maps a touch to a code: 5 for the bottom-right corner (scale), 6 for the top-right corner
 * (rotate), 3 for the body (move) and 0 for a miss. onTouch acts on the same codes held in mode,
 * measuring every move event against lastTouchPt, which it advances in place.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import app.colorpicker.SbLineView;
import app.filter.ui.ContainerSize;
import app.filter.ui.PinMarker;
import app.icon.BaseIcon;
import brush.BrushFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * A square icon drawn around `centerPt`. Size, scale and rotation are applied by the icon; this
 * class only places it and handles touch. Its type code is 2.
 */
public final class ImageSticker extends BaseItem {
    /**
     * Half the icon's even pixel size; draw subtracts it from centerPt so that a bounds box
     * starting at (0,0) ends up centred.
     */
    public final float halfSize;
    public final BaseIcon icon;

    /**
     * referenceSize is read only after super(scale) has run. Example: if rounding gives 303, size
     * becomes 304 and halfSize becomes 152.
     */
    public ImageSticker(int type, int id, ContainerSize containerSize, float containerScale, float scale, PointF pt) {
        super(scale);
        Intrinsics.checkNotNullParameter(containerSize, "containerSize");
        int size = BrushFactory.roundToInt(this.referenceSize * 0.3f);
        // Keep the icon size even so it centres exactly on the item's point.
        if (size % 2 != 0) {
            size++;
        }
        this.halfSize = ((float) size) / 2;
        updateContainer(containerSize, containerScale);
        initCenter(pt);
        this.icon = BrushFactory.createIcon(type, id);
        // The icon box is fixed here; later size changes come only from the scale that draw hands
        // to the icon.
        this.icon.setBounds(0, 0, size, size);
        // A new sticker starts at user scale 1 with no rotation.
        setScale2(1.0f);
        this.rotation = 0;
    }

    @Override // app.sticker.BaseItem
    public void draw(Canvas canvas, boolean z) {
        // The icon keeps no link to this item, so its scale and rotation are copied in before
        // every draw.
        float scale = getScale();
        this.icon.scale = scale;
        this.icon.rotation = this.rotation;
        canvas.save();
        // The icon's bounds start at (0,0), so shifting by halfSize puts the icon's middle on
        // `centerPt`.
        canvas.translate(this.centerPt.x - this.halfSize, this.centerPt.y - this.halfSize);
        this.icon.draw(canvas);
        canvas.restore();
    }

    @Override // app.sticker.BaseItem
    public void drawHint(Canvas canvas, PinMarker pinMarker) {
        Intrinsics.checkNotNullParameter(pinMarker, "hinter");
        // The frame and pin are hidden while the sticker is being moved (3), scaled (5) or rotated
        // (6).
        if (this.mode != 3 && this.mode != 5 && this.mode != 6) {
            canvas.save();
            // getBounds is centred on the origin, so translating to centerPt and rotating lines
            // the frame up with the drawn icon.
            canvas.translate(this.centerPt.x, this.centerPt.y);
            canvas.rotate((float) this.rotation);
            RectF bounds = getBounds();
            pinMarker.drawBounds(canvas, bounds);
            // The pin sits on the top-right corner, the same corner that getHandleAt maps to
            // rotation.
            pinMarker.drawPinWithShadow(canvas, bounds.right, bounds.top, bounds.height());
            canvas.restore();
        }
    }

    @Override // app.sticker.BaseItem
    public int getType() {
        return 2;
    }

    @Override // app.sticker.BaseItem
    public boolean containsPoint(PointF pointF, float f) {
        RectF bounds = getBounds();
        // toLocal gives the point in the item's own frame, where getBounds is centred on (0,0).
        PointF local = toLocal(pointF);
        return bounds.contains(local.x, local.y);
    }

    @Override // app.sticker.BaseItem
    public int getHandleAt(PointF pointF, float f) {
        PointF local = toLocal(pointF);
        RectF bounds = getBounds();
        // f is compared with a squared distance, so it acts as a squared radius; f = 400 catches
        // touches within 20 px. The scale corner is tested first, so it wins when both corners are
        // in reach on a small sticker.
        if (((local.x - bounds.right) * (local.x - bounds.right)) + ((local.y - bounds.bottom) * (local.y - bounds.bottom)) < f) {
            return 5;
        }
        if (((local.x - bounds.right) * (local.x - bounds.right)) + ((local.y - bounds.top) * (local.y - bounds.top)) < f) {
            return 6;
        }
        return bounds.contains(local.x, local.y) ? 3 : 0;
    }

    @Override // app.sticker.BaseItem
    public void onContainerResize(ContainerSize containerSize, float f) {
        Intrinsics.checkNotNullParameter(containerSize, "newContainerSize");
        // The container is updated before syncCenter so that the centre is recomputed against the
        // new size.
        updateContainer(containerSize, f);
        syncCenter();
    }

    @Override // app.sticker.BaseItem
    public boolean onTouch(MotionEvent motionEvent, TouchListener touchListener) {
        Intrinsics.checkNotNullParameter(touchListener, "listener");
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        switch (motionEvent.getActionMasked()) {
            case 1:
            case 3:
            case 5:
                // Only the end of a move is checked for the sticker leaving the container; scaling
                // or rotating just returns to mode 1.
                if (this.mode == 3) {
                    RectF rectF = new RectF();
                    getMatrix().reset();
                    // Rotating the centred bounds by -rotation and mapping the rectangle gives an
                    // axis-aligned box around the turned sticker. Offsetting it by centerPt puts
                    // that box in container coordinates.
                    getMatrix().setRotate(-((float) this.rotation));
                    getMatrix().mapRect(rectF, getBounds());
                    rectF.offset(this.centerPt.x, this.centerPt.y);
                    // The listener is told only when the box lies entirely outside the container,
                    // and mode then stays 3. Partial overlap counts as inside.
                    if (rectF.right < 0.0f || rectF.left > this.containerSize.width || rectF.bottom < 0.0f || rectF.top > this.containerSize.height) {
                        ((SbLineView) touchListener).onItemLeftContainer();
                    } else {
                        this.mode = 1;
                    }
                } else {
                    this.mode = 1;
                }
                return false;
            case 2:
                int mode = this.mode;
                // The stored point is changed in place below, so each move event is measured from
                // the previous one.
                PointF pointF2 = (PointF) this.lastTouchPt.get();
                Intrinsics.checkNotNullParameter(pointF2, "startPt");
                switch (mode) {
                    case 3:
                        moveBy(pointF.x - pointF2.x, pointF.y - pointF2.y);
                        pointF2.set(pointF.x, pointF.y);
                        break;
                    case 5:
                        PointF pointF3 = this.centerPt;
                        Intrinsics.checkNotNullParameter(pointF3, "refPt");
                        float startDx = pointF2.x - pointF3.x;
                        float startDy = pointF2.y - pointF3.y;
                        float dx = pointF.x - pointF3.x;
                        float dy = pointF.y - pointF3.y;
                        // The scale factor is the ratio of the current and previous distances from
                        // the centre. Example: if the distance grows from 100 to 120, the ratio is
                        // 1.2, and a userScale of 1.5 becomes 1.8.
                        float ratio = (float) Math.sqrt((dy * dy + dx * dx) / (startDy * startDy + startDx * startDx));
                        setScale2(this.userScale * ratio);
                        // Advancing the point makes each step relative, so the ratios multiply
                        // into the total stretch.
                        pointF2.set(pointF.x, pointF.y);
                        break;
                    case 6:
                        PointF pointF4 = this.centerPt;
                        Intrinsics.checkNotNullParameter(pointF4, "refPt");
                        float fromDx = pointF2.x - pointF4.x;
                        float fromDy = pointF2.y - pointF4.y;
                        float toDx = pointF.x - pointF4.x;
                        float toDy = pointF.y - pointF4.y;
                        // Angle change in radians converted to degrees.
                        int sweptDegrees = (int) (float) ((Math.atan2(toDy, toDx) - Math.atan2(fromDy, fromDx)) / 0.017453292519943295);
                        // The previous point only advances once at least a whole degree has been applied.
                        if (sweptDegrees != 0) {
                            // A sweep of less than 1° leaves the previous point where it is, so
                            // slow drags still add up until a whole degree is reached.
                            this.rotation += sweptDegrees;
                            pointF2.set(pointF.x, pointF.y);
                        }
                        break;
                }
                return true;
            default:
                return true;
        }
    }

    public final RectF getBounds() {
        float scale = getScale();
        RectF intrinsicBounds = this.icon.getIntrinsicBounds();
        // The box is the icon's intrinsic size times the current scale, centred on (0,0). Example:
        // 100×80 at scale 1.5 gives (-75, -60, 75, 60).
        RectF rectF = new RectF(0.0f, 0.0f, intrinsicBounds.width() * scale, intrinsicBounds.height() * scale);
        rectF.offset(rectF.width() * -0.5f, rectF.height() * -0.5f);
        return rectF;
    }
}
