/*
 * Adds draggable handles to a shape: the handles list holds kind numbers 0 to 6, each tied to a
 * spot on the bounds, and getHandleAt maps the first kind whose spot lies near a point to a drag
 * code (3 move, 5 scale, 6 rotate, 200 to 203 resize) or to 0 for none. handleDrag applies a drag
 * between two points according to that code, then moves startPt up to endPt, so repeated calls
 * with one start point apply the drag in steps. drawHint draws the bounds and each handle marker
 * in the shape's rotated frame unless mode holds one of those drag codes.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.sticker.TextEditorState;
import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.PinMarker;

public abstract class HandledShape extends TextEditorState {
    public HandledShape(ContainerSize containerSize, float textSize, float paintSize, PointF centerPtR) {
        super(containerSize, textSize, paintSize, centerPtR);
        Intrinsics.checkNotNullParameter(containerSize, "containerSize");
        Intrinsics.checkNotNullParameter(centerPtR, "centerPtR");
        // These overridable calls run inside the superclass constructor, before any subclass
        // constructor body, so subclass fields assigned there are not yet set when the overrides
        // execute.
        onRelease();
        onPrepare();
    }

    @Override
    public final boolean handleDrag(int handle, PointF startPt, PointF endPt) {
        boolean resized;
        Intrinsics.checkNotNullParameter(startPt, "startPt");
        float dx = endPt.x - startPt.x;
        float dy = endPt.y - startPt.y;
        PointF center = this.center;
        switch (handle) {
            case 3:
                center.offset(dx, dy);
                syncRatio();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(center, "refPt");
                // Scales userScale by the ratio of the end and start distances from the centre;
                // e.g. a start 10 away and an end 20 away doubles it.
                float scaleStartX = startPt.x - center.x;
                float scaleStartY = startPt.y - center.y;
                float scaleEndX = endPt.x - center.x;
                float scaleEndY = endPt.y - center.y;
                setScale2(this.userScale * ((float) Math.sqrt(((scaleEndX * scaleEndX) + (scaleEndY * scaleEndY)) / ((scaleStartX * scaleStartX) + (scaleStartY * scaleStartY)))));
                break;
            case 6:
                Intrinsics.checkNotNullParameter(center, "refPt");
                float angleStartX = startPt.x - center.x;
                float angleStartY = startPt.y - center.y;
                float angleEndX = endPt.x - center.x;
                float angleEndY = endPt.y - center.y;
                // Difference of the two polar angles around the centre, divided by radians per
                // degree and truncated toward zero; e.g. from (10, 0) to (0, 10) relative to the
                // centre gives 90.
                int sweptDegrees = (int) ((float) ((Math.atan2(angleEndY, angleEndX) - Math.atan2(angleStartY, angleStartX)) / 0.017453292519943295d));
                // Below one whole degree startPt is kept, so small movements add up over later calls.
                if (sweptDegrees == 0) return false;
                this.rotation = sweptDegrees + this.rotation;
                break;
            case 200:
            case 201:
            case 202:
            case 203:
                // Both segments start at getRefPoint(); bounds are refreshed only when resizeStep
                // reports a change.
                resized = resizeStep(new LineSegment(getRefPoint(), startPt), new LineSegment(getRefPoint(), endPt), handle);
                if (resized) {
                    updateBounds();
                    break;
                }
                break;
        }
        // The caller's startPt is moved to endPt, so the next call measures only the new movement;
        // every path returns false.
        startPt.set(endPt.x, endPt.y);
        return false;
    }

    /**
     * Draws nothing by default; drawHint calls it for handle kind 0, and a subclass can override
     * it to mark the anchor.
     */
    public void drawAnchor(Canvas canvas, RectF rectF, PinMarker pinMarker) {
        Intrinsics.checkNotNullParameter(pinMarker, "hinter");
    }

    @Override
    public final void drawHint(Canvas canvas, PinMarker pinMarker) {
        Intrinsics.checkNotNullParameter(pinMarker, "hinter");
        // No hint is drawn while mode equals any drag code that getHandleAt can return.
        if ((this.mode == 3) || this.mode == 200 || this.mode == 202 || this.mode == 201 || this.mode == 203 || this.mode == 5 || this.mode == 6) {
            return;
        }
        RectF bounds = getBounds();
        // Bounds and markers are drawn in the shape's frame, translated to center and turned by
        // rotation; restore undoes both.
        canvas.save();
        PointF center = this.center;
        canvas.translate(center.x, center.y);
        canvas.rotate(this.rotation);
        pinMarker.drawBounds(canvas, bounds);
        ArrayList handles = this.handles;
        // Handles are drawn from the last one to the first.
        for (int index = handles.size() - 1; index >= 0; index--) {
            // Kinds 1 and 2 mark the right corners and 3 to 6 the edge midpoints; any other kind
            // draws nothing.
            switch ((Integer) handles.get(index)) {
                case 0:
                    drawAnchor(canvas, bounds, pinMarker);
                    break;
                case 1:
                    pinMarker.drawShadow(canvas, getBottomRight(bounds));
                    break;
                case 2:
                    pinMarker.drawPin(canvas, getTopRight(bounds));
                    break;
                case 3:
                    pinMarker.drawDotAt(canvas, getLeftCenter(bounds));
                    break;
                case 4:
                    pinMarker.drawDotAt(canvas, getRightCenter(bounds));
                    break;
                case 5:
                    pinMarker.drawDotAt(canvas, new PointF(bounds.centerX(), bounds.top));
                    break;
                case 6:
                    pinMarker.drawDotAt(canvas, new PointF(bounds.centerX(), bounds.bottom));
                    break;
            }
        }
        canvas.restore();
    }

    @Override
    public final int getHandleAt(PointF point, float tolerance) {
        RectF bounds = getBounds();
        PointF local = toLocal(point);
        Iterator it = this.handles.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            switch (((Number) next).intValue()) {
                case 0:
                    // The unconverted point is passed, as containsPoint does its own conversion
                    // with toLocal.
                    if (containsPoint(point, tolerance)) {
                        return 3;
                    }
                    break;
                case 1:
                    PointF innerPoint = getBottomRight(bounds);
                    float innerDx = local.x - innerPoint.x;
                    float innerDy = local.y - innerPoint.y;
                    // The squared distance is compared with tolerance itself, so tolerance acts as
                    // a squared radius: 400 accepts points closer than 20 units. The same test is
                    // used for every marker below.
                    if ((innerDy * innerDy) + (innerDx * innerDx) < tolerance) {
                        return 5;
                    }
                    break;
                case 2:
                    PointF outerPoint = getTopRight(bounds);
                    float outerDx = local.x - outerPoint.x;
                    float outerDy = local.y - outerPoint.y;
                    if ((outerDy * outerDy) + (outerDx * outerDx) < tolerance) {
                        return 6;
                    }
                    break;
                case 3:
                    PointF startPoint = getLeftCenter(bounds);
                    float startDx = local.x - startPoint.x;
                    float startDy = local.y - startPoint.y;
                    if ((startDy * startDy) + (startDx * startDx) < tolerance) {
                        return 200;
                    }
                    break;
                case 4:
                    PointF endPoint = getRightCenter(bounds);
                    float endDx = local.x - endPoint.x;
                    float endDy = local.y - endPoint.y;
                    if ((endDy * endDy) + (endDx * endDx) < tolerance) {
                        return 202;
                    }
                    break;
                case 5:
                    float topLocalX = local.x;
                    float topLocalY = local.y;
                    Intrinsics.checkNotNullParameter(bounds, "boundsShown");
                    PointF topCenter = new PointF(bounds.centerX(), bounds.top);
                    float topDx = topLocalX - topCenter.x;
                    float topDy = topLocalY - topCenter.y;
                    if ((topDy * topDy) + (topDx * topDx) < tolerance) {
                        return 201;
                    }
                    break;
                case 6:
                    float bottomLocalX = local.x;
                    float bottomLocalY = local.y;
                    Intrinsics.checkNotNullParameter(bounds, "boundsShown");
                    PointF bottomCenter = new PointF(bounds.centerX(), bounds.bottom);
                    float bottomDx = bottomLocalX - bottomCenter.x;
                    float bottomDy = bottomLocalY - bottomCenter.y;
                    if ((bottomDy * bottomDy) + (bottomDx * bottomDx) < tolerance) {
                        return 203;
                    }
                    break;
            }
        }
        // 0 means no handle was hit; the first kind in list order that matches wins.
        return 0;
    }
}
