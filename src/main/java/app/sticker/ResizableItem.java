/*
 * Adds a width and height (size) to an item, rendered at getScale and centered on the item,
 * together with paints and min and max limits for edge resizing. onTouch sends moves to the
 * subclass through handleDrag and, when a gesture ends, calls onHandleReleased and runs the
 * container visibility check for body drags. An edge resize with modes 200 to 203 works in steps:
 * onDragStart records the point of the opposite edge in refPoint, then each resizeStep scales the
 * size by intersectRatio and moves the center so that this edge stays where it was.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.google.android.gms.internal.play_billing.AppHelpers;

import java.util.ArrayList;

import app.editor.ItemTouchHandler;
import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.Size2;
import app.lazy.LazyValue;
import app.shape.PathFactory;

public abstract class ResizableItem extends BaseItem {
    /**
     * Unscaled width and height; getBounds and resizeStep multiply them by getScale.
     */
    public final Size2 size;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final ArrayList pointList;
    /**
     * Both limits start at -1 by -1 and are handed to AppHelpers.limit during edge resizing.
     */
    public final Size2 minBounds;
    public final Size2 maxBounds;

    public final LazyValue refPoint;
    public final LazyValue boundsRect;
    public final LazyValue paddedRect;

    public ResizableItem(ContainerSize containerSize, float containerScale, float referenceSize, PointF centerPtR) {
        super(referenceSize);
        size = new Size2();
        boundsRect = new LazyValue(new PathFactory(27));
        paddedRect = new LazyValue(new PathFactory(28));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointList = new ArrayList();
        // Must precede initCenter, which turns the center ratio into pixels using the container
        // size set here.
        updateContainer(containerSize, containerScale);
        initCenter(centerPtR);
        minBounds = new Size2(-1.0f, -1.0f);
        maxBounds = new Size2(-1.0f, -1.0f);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        refPoint = new LazyValue(new PathFactory(29));
    }

    public final PointF getRefPoint() {
        return (PointF) refPoint.get();
    }

    /**
     * A rect centered on the origin in the item frame: size 100 by 60 at scale 2 gives (-100, -60,
     * 100, 60).
     */
    public final RectF getBounds() {
        float scaledWidth = getScale() * size.width * 0.5f;
        float scaledHeight = getScale() * size.height * 0.5f;
        ((RectF) boundsRect.get()).set(-scaledWidth, -scaledHeight, scaledWidth, scaledHeight);
        return (RectF) boundsRect.get();
    }

    /**
     * Same rect, grown by padding on every side; with scale 1000 that is 25px.
     */
    public final RectF getPaddedBounds() {
        float scaledWidth = (getScale() * size.width * 0.5f) + padding;
        float scaledHeight = (getScale() * size.height * 0.5f) + padding;
        ((RectF) paddedRect.get()).set(-scaledWidth, -scaledHeight, scaledWidth, scaledHeight);
        return (RectF) paddedRect.get();
    }

    public abstract void onPrepare();

    public abstract void onReset();

    public abstract void onRelease();

    public abstract float getMinSize();

    public abstract boolean handleDrag(int dragMode, PointF lastPt, PointF pt);

    @Override
    public boolean containsPoint(PointF ptForParent, float extraRadius) {
        PointF localPoint = toLocal(ptForParent);
        // Undoes the flip before the test; the bounds are symmetric about the origin, so the
        // mirrored point gives the same answer.
        localPoint.x *= (float) (flipX ? -1 : 1);
        localPoint.y *= (float) (flipY ? -1 : 1);
        return getBounds().contains(localPoint.x, localPoint.y);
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
            case MotionEvent.ACTION_MOVE:
                // The subclass receives the current mode and the previous point; any update of
                // lastTouchPt is left to its handleDrag.
                handleDrag(mode, (PointF) lastTouchPt.get(), pt);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            default:
                return true;
        }
        // Subclasses hear about the end of every gesture before mode is reset.
        onHandleReleased(mode);
        if (this.mode == 3) {
            RectF boundsShown = new RectF();
            getMatrix().reset();
            // Rotates by minus the rotation, whereas toLocal uses the same sign to go the other
            // way, then shifts by the center to get container pixels.
            getMatrix().setRotate(-rotation);
            getMatrix().mapRect(boundsShown, getBounds());
            boundsShown.offset(centerPt.x, centerPt.y);
            // Any overlap with the container rectangle keeps the item and returns it to mode 1.
            if (!(boundsShown.right < 0.0f) && !(boundsShown.left > containerSize.width) && !(boundsShown.bottom < 0.0f) && !(boundsShown.top > containerSize.height)) {
                mode = 1;
                return false;
            }
            // the item was dragged fully outside the container
            ((ItemTouchHandler) listener).onItemLeftContainer();
        } else {
            mode = 1;
        }
        return false;
    }

    /**
     * Called when the gesture that dragged the given handle ends.
     */
    public void onHandleReleased(int handle) {
    }

    @Override
    public void onDragStart(PointF pt) {
        ((PointF) lastTouchPt.get()).set(pt.x, pt.y);
        // The check call only builds a log string of the center.
        Intrinsics.checkNotNullParameter("mCenterPt = (" + centerPt.x + ", " + centerPt.y + ")", "log");
        // remember the edge that stays fixed while resizing
        switch (mode) {
            // Each case places refPoint half a width or height from the center, at the rotation
            // plus 0, 90, 180 or 270 degrees; with rotation 0, scale 1 and width 100, mode 200
            // puts it 50px right of the center.
            case 200:
                double rad_right = rotation * 0.017453292519943295;
                placeOnCircle(getScale() * size.width * 0.5f, rad_right);
                return;
            case 201:
                double rad_up = (rotation + 90) * 0.017453292519943295;
                placeOnCircle(getScale() * size.height * 0.5f, rad_up);
                return;
            case 202:
                double rad_down = (rotation + 180) * 0.017453292519943295;
                placeOnCircle(getScale() * size.width * 0.5f, rad_down);
                return;
            case 203:
                double rad_left = (rotation + 270) * 0.017453292519943295;
                placeOnCircle(getScale() * size.height * 0.5f, rad_left);
                return;
            default:
                return;
        }
    }

    /**
     * Point at the given radius and angle in radians around the current center, written into the
     * shared refPoint.
     */
    public final void placeOnCircle(float radius, double angle) {
        getRefPoint().set(((float) Math.cos(angle)) * radius + centerPt.x, radius * ((float) Math.sin(angle)) + centerPt.y);
    }

    /**
     * Projects ac and ab onto the direction from refPoint to the center and returns their ratio;
     * hit records whether ac minus ab also points that way. The ratio is kept only if its side of
     * 1 agrees with hit, otherwise 1 is returned, so the size never changes against the drag:
     * projections 50 and 75 with hit true give 1.5, while 0.8 with hit true gives 1.
     */
    public final float intersectRatio(LineSegment ab, LineSegment ac) {
        float dx = ac.x - ab.x;
        float dy = ac.y - ab.y;
        PointF refPt = getRefPoint();
        Intrinsics.checkNotNullParameter(refPt, "refPt");
        PointF pt = centerPt;
        Intrinsics.checkNotNullParameter(pt, "pt");
        float px = pt.x - refPt.x;
        float py = pt.y - refPt.y;
        boolean hit = false;
        if (dx * px + dy * py > 0.0f) {
            hit = true;
        }
        float ret = (ac.x * px + ac.y * py) / (ab.x * px + ab.y * py);
        if (ret < 0.0f || (0.0f <= ret && ret <= 1.0f ? hit : !hit)) {
            return 1.0f;
        }
        return ret;
    }

    /**
     * Returns whether the size changed, and moves the center only in that case.
     */
    public boolean resizeStep(LineSegment ab, LineSegment ac, int mode2) {
        float h2;
        float ratio = intersectRatio(ab, ac);
        int angle = rotation;
        boolean changed = true;
        switch (mode2) {
            case 200:
                float pre_w = size.width;
                size.width = AppHelpers.limit(size.width * ratio, minBounds.width, maxBounds.width);
                h2 = getScale() * size.width * 0.5f;
                // Case 200 sets the center half the new width back toward 180 degrees from
                // refPoint: with refPoint at c+50 and width grown from 100 to 150, the center goes
                // to c-25, so the right edge stays at c+50.
                angle += 180;
                changed = pre_w != size.width;
                break;
            case 201:
                float pre_h = size.height;
                size.height = AppHelpers.limit(size.height * ratio, minBounds.height, maxBounds.height);
                h2 = getScale() * size.height * 0.5f;
                angle += 270;
                changed = pre_h != size.height;
                break;
            case 202:
                float pre_w2 = size.width;
                size.width = AppHelpers.limit(size.width * ratio, minBounds.width, maxBounds.width);
                h2 = getScale() * size.width * 0.5f;
                changed = pre_w2 != size.width;
                break;
            case 203:
                float pre_h2 = size.height;
                size.height = AppHelpers.limit(size.height * ratio, minBounds.height, maxBounds.height);
                h2 = getScale() * size.height * 0.5f;
                angle += 90;
                changed = pre_h2 != size.height;
                break;
            default:
                h2 = 0.0f;
                break;
        }
        // The angle is in degrees, converted to radians by the factor pi over 180; the new center
        // lies h2 away from refPoint along it.
        double radian = angle * 0.017453292519943295;
        if (changed) {
            setCenter(((float) Math.cos(radian)) * h2 + getRefPoint().x, h2 * ((float) Math.sin(radian)) + getRefPoint().y);
        }
        return changed;
    }
}
