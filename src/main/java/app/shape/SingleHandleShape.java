/*
 * Edits a shape that has one movable point along its width, called the shift, besides pan, scale,
 * rotate and width handles. getHandleAt turns a touch into an action code, and handleDrag applies
 * each incremental drag step for that code. The width and shift codes go through resizeStep, which
 * keeps the shift point at least minShift from an edge. drawHint shows the handle markers only
 * while mode is not a drag code, and draw paints the shape through a canvas moved to position,
 * turned by rotation and scaled.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.PinMarker;
import app.sticker.TextEditorState;

public abstract class SingleHandleShape extends TextEditorState {

    /**
     * Offset of the movable point from the shape's center along its local x axis, in unscaled
     * width units; drawHint and getHandleAt multiply it by getScale() to place its marker.
     */
    public float shift;
    /**
     * Smallest distance resizeStep lets the shift point keep from the edge being moved or, for
     * code 205, from either edge.
     */
    public float minShift;

    public SingleHandleShape(ContainerSize containerSize, float seedW, float baseW, PointF initialPos) {
        super(containerSize, seedW, baseW, initialPos);
    }

    /**
     * Applies one drag step for an action code from getHandleAt and always returns false. Each
     * step works on the delta between startPt and endPt, and startPt is then moved onto endPt, so
     * the next call with the same startPt measures only new movement.
     */
    @Override // app.sticker.LineShape
    public final boolean handleDrag(int handle, PointF startPt, PointF endPt) {
        float dx = endPt.x - startPt.x;
        float dy = endPt.y - startPt.y;
        PointF refPt = this.position;
        if (handle == 3) {
            // Pan: the position point is moved in place by the drag delta.
            refPt.offset(dx, dy);
            syncRatio();
        } else {
            switch (handle) {
                case 5:
                    float refDx = startPt.x - refPt.x;
                    float refDy = startPt.y - refPt.y;
                    float endDx = endPt.x - refPt.x;
                    float endDy = endPt.y - refPt.y;
                    // Scales by the ratio of the end and start points' distances from position; a
                    // drag from 50 to 100 units away doubles userScale.
                    setScale2(userScale * (float) Math.sqrt(((endDy * endDy) + (endDx * endDx)) / ((refDy * refDy) + (refDx * refDx))));
                    break;
                case 6:
                    float refDx2 = startPt.x - refPt.x;
                    float refDy2 = startPt.y - refPt.y;
                    float endDx2 = endPt.x - refPt.x;
                    float endDy2 = endPt.y - refPt.y;
                    // Angle swept around position, converted from radians to degrees and truncated
                    // toward zero; a drag from (100, 0) to (0, 100) relative to position gives 90.
                    int sweptDegrees = (int) (float) ((Math.atan2(endDy2, endDx2) - Math.atan2(refDy2, refDx2)) / 0.017453292519943295d);
                    // Below one whole degree startPt is kept, so small movements add up over later calls.
                    if (sweptDegrees == 0) return false;
                    rotation += sweptDegrees;
                    break;
                default:
                    switch (handle) {
                        case 200:
                        case 202:
                        case 205:
                            // Both segments start at getRefPoint(), so resizeStep compares the old
                            // and new touch against one anchor.
                            resizeStep(new LineSegment(getRefPoint(), startPt), new LineSegment(getRefPoint(), endPt), handle);
                            updateBounds();
                            break;
                    }
            }
        }
        // Consumes the delta so the next call starts from here.
        startPt.set(endPt.x, endPt.y);
        return false;
    }

    /**
     * Paints in local space: origin at position, axes turned by rotation degrees, both scaled by
     * getScale(), with the y scale negated when flipX is set. drawMode 2 draws the outline first
     * so the body covers it; any other unlisted drawMode draws nothing but still balances save and
     * restore.
     */
    @Override // app.sticker.LineShape
    public void draw(Canvas c, boolean fill) {
        float sc = getScale();
        int sy = flipX ? -1 : 1;
        c.save();
        c.translate(position.x, position.y);
        c.rotate(rotation);
        c.scale(sc, sc * sy);
        switch (drawMode) {
            case 0:
                drawBody(c, fill);
                break;
            case 1:
                drawOutline(c, fill);
                break;
            case 2:
                drawOutline(c, fill);
                drawBody(c, fill);
                break;
        }
        c.restore();
    }

    /**
     * Returns at once while mode is any drag action code, so markers are hidden mid-drag;
     * otherwise draws the bounds frame and one marker per listed handle in the rotated local
     * frame.
     */
    @Override // app.sticker.LineShape
    public final void drawHint(Canvas canvas, PinMarker pinMarker) {
        switch (mode) {
            case 3:
            case 5:
            case 6:
            case 200:
            case 202:
            case 205:
                return;
        }

        RectF frame = getBounds();
        canvas.save();
        canvas.translate(position.x, position.y);
        canvas.rotate(rotation);
        pinMarker.drawBounds(canvas, frame);

        ArrayList ctrlHands = this.handles;
        // Walks handles backwards so the first entry is painted last and lies on top, matching
        // getHandleAt, which tests entries front to back and lets the first match win.
        for (int i9 = ctrlHands.size() - 1; i9 >= 0; i9--) {
            int ctrlHand = ((Integer) ctrlHands.get(i9)).intValue();
            switch (ctrlHand) {
                case 1:
                    pinMarker.drawShadow(canvas, getBottomRight(frame));
                    break;
                case 2:
                    pinMarker.drawPin(canvas, getTopRight(frame));
                    break;
                case 3:
                    pinMarker.drawDotAt(canvas, getLeftCenter(frame));
                    break;
                case 4:
                    pinMarker.drawDotAt(canvas, getRightCenter(frame));
                    break;
                case 7: {
                    // The shift marker sits on the local x axis at the scaled shift.
                    float x = shift * getScale();
                    pinMarker.drawDotAt(canvas, new PointF(x, 0.0f));
                    break;
                }
            }
        }
        canvas.restore();
    }

    /**
     * Bounds are recomputed after the base reset so they match the restored size.
     */
    @Override // app.sticker.LineShape
    public final void reset() {
        super.reset();
        updateBounds();
    }

    /**
     * Maps a touch to an action code: entry 0 to 3, 1 to 5, 2 to 6, 3 to 200, 4 to 202 and 7 to
     * 205, testing entries in list order and returning 0 when none is hit. Marker tests compare
     * the squared local distance with minDist itself, so minDist acts as a squared radius there.
     */
    @Override // app.sticker.LineShape
    public final int getHandleAt(PointF testP, float minDist) {
        RectF frame = getBounds();
        PointF p = toLocal(testP); // to controller space
        Iterator ctrlHands = handles.iterator();
        while (true) {
            if (!ctrlHands.hasNext()) {
                break;
            }
            int ctrlHand = (Integer) ctrlHands.next();
            switch (ctrlHand) {
                case 0:
                    // The pan test uses the untransformed testP, unlike the marker tests below.
                    if (containsPoint(testP, minDist)) {
                        return 3;
                    }
                    break;
                case 1:
                    PointF pointF = getBottomRight(frame);
                    float div0 = p.x - pointF.x;
                    float div1 = p.y - pointF.y;
                    if ((div1 * div1) + (div0 * div0) < minDist) {
                        return 5;
                    }
                    break;
                case 2:
                    PointF pointF2 = getTopRight(frame);
                    float div02 = p.x - pointF2.x;
                    float div12 = p.y - pointF2.y;
                    if ((div12 * div12) + (div02 * div02) < minDist) {
                        return 6;
                    }
                    break;
                case 3:
                    PointF pointF3 = getLeftCenter(frame);
                    float div03 = p.x - pointF3.x;
                    float div13 = p.y - pointF3.y;
                    if ((div13 * div13) + (div03 * div03) < minDist) {
                        return 200;
                    }
                    break;
                case 4:
                    PointF pointF4 = getRightCenter(frame);
                    float div04 = p.x - pointF4.x;
                    float div14 = p.y - pointF4.y;
                    if ((div14 * div14) + (div04 * div04) < minDist) {
                        return 202;
                    }
                    break;
                case 7:
                    float x = shift * getScale();
                    PointF pointF5 = new PointF(x, 0.0f);
                    float div05 = p.x - pointF5.x;
                    float div15 = p.y - pointF5.y;
                    if ((div15 * div15) + (div05 * div05) < minDist) {
                        return 205;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * For the shift drag the radius is half the scaled width and the angle is rotation in radians;
     * width 200 at scale 1.5 gives radius 150.
     */
    @Override // app.sticker.LineShape
    public final void onDragStart(PointF endPt) {
        super.onDragStart(endPt);
        switch (mode) {
            case 205: {
                double angle = rotation * 0.017453292519943295d;
                float hw = size.width;
                float sc = getScale();
                placeOnCircle(hw * sc * 0.5f, angle);
                break;
            }
        }
    }

    /**
     * Applies the ratio from intersectRatio to the width or the shift and returns true only when
     * the center was moved. For 200 and 202 the new width keeps the distance from the shift point
     * to the opposite edge and is raised so the dragged edge stays minShift from that point; the
     * center is then placed half the scaled width from getRefPoint().
     */
    @Override // app.sticker.LineShape
    public final boolean resizeStep(LineSegment refLine, LineSegment endLine, int handleType) {
        boolean stuck;
        float dw;

        float ds = intersectRatio(refLine, endLine);
        float lcx = 0.0f;
        int rotAngle = rotation;
        switch (handleType) {
            case 200: {
                float oldWidth = size.width;
                // Distance from the shift point to the right edge, held fixed while the left edge
                // moves. With width 100, shift 10, minShift 20 and ratio 0.5: offset 40, minimum
                // 60, so 50 is raised to 60 and shift becomes -10, leaving exactly 20 to the left
                // edge.
                float offset = oldWidth * 0.5f - shift;
                float minWidth = minShift + offset;
                float newWidth = oldWidth * ds;
                size.width = newWidth;

                if (!(newWidth < minWidth)) {
                    minWidth = newWidth;
                }
                size.width = minWidth;
                shift = minWidth * 0.5f - offset;
                float sc = getScale();
                lcx = ((sc * minWidth) * 0.5f);
                // The center lies opposite the local x axis from the anchor.
                rotAngle += 180;
                // An unchanged width counts as stuck and leaves the center in place.
                stuck = oldWidth == size.width;
            }
            break;
            case 202: {
                float oldWidth = size.width;
                // Distance from the left edge to the shift point, held fixed while the right edge
                // moves.
                float offset = oldWidth * 0.5f + shift;
                float minWidth = minShift + offset;
                float newWidth = oldWidth * ds;
                size.width = newWidth;

                if (!(newWidth < minWidth)) {
                    minWidth = newWidth;
                }
                size.width = minWidth;
                shift = -0.5f * minWidth + offset;
                float sc1 = getScale();
                lcx = ((sc1 * minWidth) * 0.5f);
                stuck = oldWidth == size.width;
                break;
            }
            case 205: { // the base width is ignored
                float qa = size.width;
                // Scales the shift point's distance to the right edge, then clamps it to at least
                // minShift from the right edge and, taking precedence, from the left edge; the
                // width is unchanged. Width 100, shift 0, ratio 0.5: distance 25, shift becomes
                // 25.
                dw = ((0.5f * qa) - shift) * ds;
                float msw1 = minShift;
                float newshift = qa - (dw < msw1 ? msw1 : dw);
                shift = -0.5f * qa + (!(newshift < msw1) ? newshift : msw1);
                // The shift drag never moves the center, so this case returns false.
                stuck = true;
                break;
            }
            default: { // REPOSITION
                // With lcx still 0, a code not listed here puts the center on getRefPoint()
                // itself.
                stuck = false;
            }
        }

        if (!stuck) {
            double angle = rotAngle * 0.017453292519943295d;
            setCenter(getRefPoint().x + (((float) Math.cos(angle)) * lcx), getRefPoint().y + (lcx * ((float) Math.sin(angle))));
        }
        // Same as !stuck.
        return true ^ stuck;
    }
}
