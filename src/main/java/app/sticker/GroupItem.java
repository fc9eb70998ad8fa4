/*
 * Groups several items so they move, scale and rotate as one. The constructor rebases each child's
 * center onto the group's center and stores half the group bounds around the origin; draw then
 * translates, rotates and scales the canvas once so children draw in that local frame. getHandleAt
 * picks the scale corner, the rotate corner or the body, the chosen code becomes mode, and onTouch
 * applies each move according to mode, measuring from lastTouchPt and the group center. When a
 * body drag ends, the group either returns to mode 1 or, if it lies fully outside the container,
 * reports that to the listener.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

import app.editor.ItemTouchHandler;
import app.filter.ui.ContainerSize;
import app.filter.ui.PinMarker;
import app.lazy.LazyValue;
import app.log.Logger2;

public final class GroupItem extends BaseItem {
    public final ArrayList children;
    /**
     * Half extents around the origin; getScaledBounds multiplies them by the current scale on each
     * call.
     */
    public final RectF halfBounds;
    public final LazyValue scaledBounds;
    public final LazyValue bottomRightHandle;
    public final LazyValue topRightHandle;

    public GroupItem(ContainerSize containerSize, float scale, float referenceSize, ArrayList children, RectF groupBounds) {
        super(referenceSize);
        halfBounds = new RectF();
        scaledBounds = new LazyValue(new ObjectSupplier(3));
        bottomRightHandle = new LazyValue(new ObjectSupplier(4));
        topRightHandle = new LazyValue(new ObjectSupplier(5));
        // Sets baseScale from the container first, so userScale can cancel it: getScale starts at
        // 1 and the children keep their pixel size.
        updateContainer(containerSize, scale);
        userScale = 1 / baseScale;
        rotation = 0;
        // The center comes from the union bounds passed in, stored as a ratio and then turned into
        // pixels.
        centerRatio.set(groupBounds.centerX() / ((float) this.containerSize.width), groupBounds.centerY() / ((float) this.containerSize.height));
        syncCenter();
        this.children = new ArrayList();
        for (Object item : children) {
            BaseItem child = (BaseItem) item;
            // children are kept relative to the group's center
            child.setCenter(child.centerPt.x - centerPt.x, child.centerPt.y - centerPt.y);
            this.children.add(child);
        }
        // A 200 by 100 group gets halfBounds (-100, -50, 100, 50), centered on the group center.
        float hw = groupBounds.width() * 0.5f;
        float hh = groupBounds.height() * 0.5f;
        this.halfBounds.set(-hw, -hh, hw, hh);
    }

    @Override
    public final void draw(Canvas canvas, boolean exportMode) {
        // Children draw inside one save/restore, so their centers, which are offsets from the
        // group center, are placed by this translate, rotate and scale.
        float scale = getScale();
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate((float) rotation);
        canvas.scale(scale, scale);
        for (Object item : children) {
            ((BaseItem) item).draw(canvas, exportMode);
        }
        canvas.restore();
    }

    @Override
    public final void drawHint(Canvas canvas, PinMarker hinter) {
        Intrinsics.checkNotNullParameter(hinter, "hinter");
        // Modes 3, 5 and 6 are the move, scale and rotate gestures in onTouch; the frame and pin
        // are hidden while one runs.
        if (mode != 3 && mode != 5 && mode != 6) {
            canvas.save();
            canvas.translate(centerPt.x, centerPt.y);
            canvas.rotate((float) rotation);
            RectF bounds = getScaledBounds();
            hinter.drawBounds(canvas, bounds);
            // The pin goes on the top-right corner, the same corner getHandleAt tests for code 6.
            hinter.drawPinWithShadow(canvas, bounds.right, bounds.top, bounds.height());
            canvas.restore();
        }
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final boolean containsPoint(PointF ptForParent, float extraRadius) {
        // Both the point and the bounds are in the unrotated group frame, so a rotated group is
        // hit tested exactly.
        PointF localPoint = toLocal(ptForParent);
        RectF bounds = getScaledBounds();
        return bounds.contains(localPoint.x, localPoint.y);
    }

    /**
     * Returns 5 near the bottom-right corner, 6 near the top-right corner, 3 inside the bounds and
     * 0 otherwise; the corners are checked first, so one that lies inside the bounds still counts
     * as a handle.
     */
    @Override
    public final int getHandleAt(PointF ptForParent, float extraRadius) {
        PointF localPoint = toLocal(ptForParent);
        RectF bounds = getScaledBounds();
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        ((PointF) bottomRightHandle.get()).set(bounds.right, bounds.bottom);
        PointF br = (PointF) bottomRightHandle.get();
        float dx = localPoint.x - br.x;
        float dy = localPoint.y - br.y;
        float distSq = (dx * dx) + (dy * dy);
        // The squared distance is compared with extraRadius as given; for a point 3px right and
        // 4px below the corner it is 25, so the handle is hit only if extraRadius exceeds 25.
        if (distSq < extraRadius) {
            return 5;
        }
        ((PointF) topRightHandle.get()).set(bounds.right, bounds.top);
        PointF tr = (PointF) topRightHandle.get();
        float dx2 = localPoint.x - tr.x;
        float dy2 = localPoint.y - tr.y;
        float distSq2 = (dx2 * dx2) + (dy2 * dy2);
        if (distSq2 < extraRadius) {
            return 6;
        }
        if (bounds.contains(localPoint.x, localPoint.y)) {
            return 3;
        }
        return 0;
    }

    @Override
    public final void onContainerResize(ContainerSize newContainerSize, float newScale) {
        Intrinsics.checkNotNullParameter(newContainerSize, "newContainerSize");
        updateContainer(newContainerSize, newScale);
        syncCenter();
    }

    @Override
    public final boolean onTouch(MotionEvent event, TouchListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        PointF pt = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a body drag runs the container check; ends of scale and rotate gestures
                // just return to mode 1.
                if (mode == 3) {
                    RectF boundsShown = new RectF();
                    getMatrix().reset();
                    // Maps the scaled bounds through the rotation, then shifts them by the center,
                    // giving their axis-aligned box in container pixels.
                    getMatrix().setRotate((float) rotation);
                    getMatrix().mapRect(boundsShown, getScaledBounds());
                    boundsShown.offset(centerPt.x, centerPt.y);
                    // Any overlap with the container rectangle, even one pixel, keeps the group
                    // and returns to mode 1.
                    if (!(boundsShown.right < 0.0f) && !(boundsShown.left > containerSize.width) && !(boundsShown.bottom < 0.0f) && !(boundsShown.top > containerSize.height)) {
                        mode = 1;
                        return false;
                    }
                    // the group was dragged fully outside the container
                    ((ItemTouchHandler) listener).onItemLeftContainer();
                    return false;
                }
                mode = 1;
                return false;
            case MotionEvent.ACTION_MOVE:
                Logger2.log(event.getActionIndex(), "ACTION_MOVE: ", "log");
                // Deltas are measured from the last applied point, so each move applies only the
                // change since then.
                float dx = pt.x - ((PointF) lastTouchPt.get()).x;
                float dy = pt.y - ((PointF) lastTouchPt.get()).y;
                if (mode == 3) {
                    moveBy(dx, dy);
                    ((PointF) lastTouchPt.get()).set(pt.x, pt.y);
                    return true;
                } else if (mode == 5) {
                    Intrinsics.checkNotNullParameter(centerPt, "refPt");
                    float pre_dx = ((PointF) lastTouchPt.get()).x - centerPt.x;
                    float pre_dy = ((PointF) lastTouchPt.get()).y - centerPt.y;
                    float cur_dx = pt.x - centerPt.x;
                    float cur_dy = pt.y - centerPt.y;
                    // Scales by the ratio of the current to the previous distance from the center:
                    // going from 50px to 100px away doubles userScale.
                    setScale2(userScale * ((float) Math.sqrt((cur_dx * cur_dx + cur_dy * cur_dy) / (pre_dx * pre_dx + pre_dy * pre_dy))));
                    ((PointF) lastTouchPt.get()).set(pt.x, pt.y);
                    return true;
                } else if (mode != 6) {
                    return true;
                } else {
                    Intrinsics.checkNotNullParameter(centerPt, "refPt");
                    float pre_dx2 = ((PointF) lastTouchPt.get()).x - centerPt.x;
                    float pre_dy2 = ((PointF) lastTouchPt.get()).y - centerPt.y;
                    float cur_dx2 = pt.x - centerPt.x;
                    float cur_dy2 = pt.y - centerPt.y;
                    // Difference of the two angles around the center, in degrees, truncated toward
                    // zero: a sweep of 2.9 degrees gives 2.
                    int sweptDegrees = (int) (float) ((Math.atan2(cur_dy2, cur_dx2) - Math.atan2(pre_dy2, pre_dx2)) / 0.017453292519943295);
                    // lastTouchPt only advances once at least a whole degree has been applied.
                    if (sweptDegrees != 0) {
                        rotation += sweptDegrees;
                        ((PointF) lastTouchPt.get()).set(pt.x, pt.y);
                    }
                    return true;
                }
            default:
                return true;
        }
    }

    /**
     * Recomputes the rect from halfBounds each call, so it follows userScale changes without other
     * bookkeeping.
     */
    public final RectF getScaledBounds() {
        float scale = getScale();
        ((RectF) scaledBounds.get()).set(halfBounds.left * scale, halfBounds.top * scale, halfBounds.right * scale, halfBounds.bottom * scale);
        return (RectF) scaledBounds.get();
    }
}
