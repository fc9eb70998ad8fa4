/*
 * Edits a bar made of three segments, left, center and right, whose widths add up to the shape's
 * width. The constructor fills the handle list and sets initial widths from baseSize. getHandleAt
 * turns a touch into an action code, and handleDrag applies each incremental drag step. Each of
 * the four width codes goes through resizeStep, which grows or shrinks one segment, clamps it to
 * its minimum and places the center relative to the anchor from getRefPoint(). getBodyRect and
 * getGripRect give the center-segment and outer rectangles that drawHint and getHandleAt share.
 */
package app.shape;

import app.lazy.LazyValue;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;

import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.PinMarker;
import app.sticker.TextEditorState;
import app.crop.PoolFactory;

public abstract class TripleHandleShape extends TextEditorState {

    /**
     * Lower limits resizeStep applies to each segment; a negative value turns that limit off.
     */
    public float minLeftWidth;
    public float minRightWidth;
    public float minCenterWidth;
    /**
     * Current segment widths in unscaled units; onPrepare and resizeStep set size.width to their
     * sum.
     */
    public float leftWidth;
    public float rightWidth;
    public float centerWidth;

    /**
     * Holders for the rectangles that getBodyRect and getGripRect fill on each call.
     */
    public final LazyValue bodyRectPool = new LazyValue(new PoolFactory(11));
    public final LazyValue gripRectPool = new LazyValue(new PoolFactory(12));

    /**
     * onRelease and onPrepare run after the base constructor because onPrepare reads baseSize; the
     * fill is then set to opaque black (ARGB 0xFF000000).
     */
    public TripleHandleShape(ContainerSize fcs, float seedW, float baseW, PointF initialPos) {
        super(fcs, seedW, baseW, initialPos);
        onRelease();
        onPrepare();
        fillStyle.color = 0xFF000000;
        setFillMode(0);
    }

    /**
     * Returns the same 0.14 ratio that onPrepare uses for each end segment.
     */
    @Override // app.sticker.LineShape
    public final float getMinSize() {
        return 0.14f;
    }

    /**
     * Sizes all three segments from baseSize. With baseSize 500: ends 70 each, center 140, width
     * 280, height 35, minimums 35, 35 and 70.
     */
    @Override // app.sticker.LineShape
    public void onPrepare() {
        // leftWidth and rightWidth are symmetrical
        float sideRatio = 0.14f;

        float gripW = baseSize * sideRatio;
        leftWidth = gripW;
        rightWidth = gripW;

        centerWidth = gripW * 2.0f;

        // min dimensions are smaller than the initial values

        minLeftWidth = gripW * 0.5f;
        minRightWidth = gripW * 0.5f;
        minCenterWidth = gripW;

        size.width = leftWidth + centerWidth + rightWidth; // length
        size.height = leftWidth * 0.5f; // breadth
    }

    /**
     * Only mode 0 is offered.
     */
    @Override // app.sticker.LineShape
    public final void initModes() {
        modes.clear();
        modes.add(0); // whole shape
    }

    /**
     * Order matters: getHandleAt returns the first entry hit, so pan (0) goes last and any resize
     * marker under the touch wins over it.
     */
    @Override // app.sticker.LineShape
    public final void onRelease() {
        handles.clear();
        handles.add(1); // SCALE, 5
        handles.add(2); // ROTATE, 6
        handles.add(3); // CENTER RESIZE, 200
        handles.add(4); // CENTER RESIZE, 202
        handles.add(7); // LEFT RESIZE, 234
        handles.add(8); // RIGHT RESIZE, 235
        handles.add(0); // PAN, discard if hits a resize handle
    }

    /**
     * Applies one drag step and always returns false: pan moves position by the delta, 5
     * multiplies userScale by the ratio of distances from position, 6 adds the whole degrees swept
     * around position, and the width codes call resizeStep. startPt is then moved onto endPt so
     * the next step measures only new movement.
     */
    @Override // app.sticker.LineShape
    public final boolean handleDrag(int handle, PointF startPt, PointF endPt) {
        float dx = endPt.x - startPt.x;
        float dy = endPt.y - startPt.y;
        PointF refPt = this.position;

        if (handle == 3) {
            refPt.offset(dx, dy);
            syncRatio();
        } else {
            switch (handle) {
                case 5: {
                    float refDx = startPt.x - refPt.x;
                    float refDy = startPt.y - refPt.y;
                    float endDx = endPt.x - refPt.x;
                    float endDy = endPt.y - refPt.y;
                    setScale2(userScale * (float) Math.sqrt(((endDy * endDy) + (endDx * endDx))
                            / ((refDy * refDy) + (refDx * refDx))));
                    break;
                }
                case 6: {
                    float refDx2 = startPt.x - refPt.x;
                    float refDy2 = startPt.y - refPt.y;
                    float endDx2 = endPt.x - refPt.x;
                    float endDy2 = endPt.y - refPt.y;
                    // Radians to degrees, truncated toward zero: from (100, 0) to (0, 100)
                    // relative to position gives 90.
                    int sweptDegrees = (int) (float) ((Math.atan2(endDy2, endDx2) - Math.atan2(refDy2, refDx2))
                            / 0.017453292519943295d);
                    // Below one whole degree startPt is kept, so small movements add up over later calls.
                    if (sweptDegrees == 0) return false;
                    rotation += sweptDegrees;
                    break;
                }
                default: {
                    switch (handle) {
                        case 200:
                        case 202:
                        case 234:
                        case 235: {
                            // Both segments start at getRefPoint(), so the ratio compares the old
                            // and new touch against one anchor.
                            resizeStep(new LineSegment(getRefPoint(), startPt), new LineSegment(getRefPoint(), endPt), handle);
                            updateBounds();
                            break;
                        }
                    }
                }
            }
        }
        startPt.set(endPt.x, endPt.y);
        return false;
    }

    @Override // app.sticker.LineShape
    public final boolean isRotatable() {
        return false;
    }

    /**
     * Center segment in local coordinates: x runs from the inner edge of the left segment to that
     * of the right, scaled, so width 280 with ends of 70 at scale 1 gives -70 to 70. The y range
     * is plus and minus half the height, not multiplied by the scale.
     */
    public final RectF getBodyRect() {
        float baseScale = getScale();
        float halfW = size.width * 0.5f;
        float halfH = size.height * 0.5f;

        float bl = (-halfW + leftWidth) * baseScale;
        float br = (halfW - rightWidth) * baseScale;

        ((RectF) bodyRectPool.a()).set(bl, -halfH, br, halfH);
        return (RectF) bodyRectPool.a();
    }

    /**
     * Symmetric rectangle around the origin: the half width is half the shape width less
     * minRightWidth, scaled, and the half height is half the scaled height plus padding. Width 280
     * with minRightWidth 35 at scale 1 gives x from -105 to 105.
     */
    public final RectF getGripRect() {
        float scaleFactor = getScale();
        float halfW = size.width * 0.5f;
        float halfH = size.height * 0.5f;

        float w = (halfW - minRightWidth) * scaleFactor;
        float h = (halfH * scaleFactor) + padding;

        ((RectF) gripRectPool.a()).set(-w, -h, w, h);
        return (RectF) gripRectPool.a();
    }

    /**
     * Hidden while mode is any drag action code. Otherwise outlines the grip rectangle in the
     * rotated frame and draws each handle's marker, walking the list backwards so the first entry
     * is painted on top, matching the front-to-back hit test in getHandleAt.
     */
    @Override // app.sticker.LineShape
    public final void drawHint(Canvas canvas, PinMarker pinMarker) {
        switch (mode) {
            case 3:
            case 5:
            case 6:
            case 200:
            case 202:
            case 234:
            case 235:
                return;
        }

        // now draw corners
        RectF body = getBodyRect();
        RectF frame = getBounds();
        RectF grip = getGripRect();

        canvas.save();
        canvas.translate(position.x, position.y);
        canvas.rotate(rotation);
        pinMarker.drawBounds(canvas, grip);

        ArrayList ctrlHands = this.handles;
        for (int i9 = ctrlHands.size() - 1; i9 >= 0; i9--) {
            int ctrlHand = ((Integer) ctrlHands.get(i9)).intValue();
            switch (ctrlHand) {
                case 0:
                    // Pan marker at the body's center; scale and rotate sit on grip corners,
                    // center-resize dots on the body's sides and end-resize dots on the bounds'
                    // sides.
                    pinMarker.drawDot(canvas, body.centerX(), body.centerY());
                    break;
                case 1:
                    pinMarker.drawShadow(canvas, getBottomRight(grip));
                    break;
                case 2:
                    pinMarker.drawPin(canvas, getTopRight(grip));
                    break;
                case 3:
                    pinMarker.drawDotAt(canvas, getLeftCenter(body));
                    break;
                case 4:
                    pinMarker.drawDotAt(canvas, getRightCenter(body));
                    break;
                case 7:
                    pinMarker.drawDotAt(canvas, getLeftCenter(frame));
                    break;
                case 8:
                    pinMarker.drawDotAt(canvas, getRightCenter(frame));
                    break;
            }
        }
        canvas.restore();
    }

    @Override // app.sticker.LineShape
    public final boolean canFlipHorizontally() {
        return false;
    }

    /**
     * Returns the action code of the first handle within minDist of testP, or 0.
     */
    @Override // app.sticker.LineShape
    public final int getHandleAt(PointF testP, float minDist) {
        // Codes returned: 0 gives 3, 1 gives 5, 2 gives 6, 3 and 4 give 200 and 202, 7 and 8 give
        // 234 and 235. Marker tests compare the squared local distance with minDist, so it acts as
        // a squared radius there.
        RectF frame = getBounds();
        RectF body = getBodyRect();
        RectF grip = getGripRect();
        PointF p = toLocal(testP); // to controller space

        Iterator ctrlHands = handles.iterator();
        while (true) {
            if (!ctrlHands.hasNext()) {
                break;
            }
            int ctrlHand = (Integer) ctrlHands.next();
            switch (ctrlHand) {
                case 0:
                    // Pan hits either inside the shape, tested on the untransformed testP, or near
                    // the body's center marker.
                    if (containsPoint(testP, minDist)) {
                        return 3;
                    }
                    float div0 = p.x - body.centerX();
                    float div1 = p.y - body.centerY();
                    if ((div1 * div1) + (div0 * div0) < minDist) {
                        return 3;
                    }
                    break;
                case 1:
                    PointF pointF = getBottomRight(grip);
                    float div02 = p.x - pointF.x;
                    float div12 = p.y - pointF.y;
                    if ((div12 * div12) + (div02 * div02) < minDist) {
                        return 5;
                    }
                    break;
                case 2:
                    PointF pointF2 = getTopRight(grip);
                    float div03 = p.x - pointF2.x;
                    float div13 = p.y - pointF2.y;
                    if ((div13 * div13) + (div03 * div03) < minDist) {
                        return 6;
                    }
                    break;
                case 3:
                    PointF pointF3 = getLeftCenter(body);
                    float div04 = p.x - pointF3.x;
                    float div14 = p.y - pointF3.y;
                    if ((div14 * div14) + (div04 * div04) < minDist) {
                        return 200;
                    }
                    break;
                case 4:
                    PointF pointF4 = getRightCenter(body);
                    float div05 = p.x - pointF4.x;
                    float div15 = p.y - pointF4.y;
                    if ((div15 * div15) + (div05 * div05) < minDist) {
                        return 202;
                    }
                    break;
                case 7:
                    PointF pointF5 = getLeftCenter(frame);
                    float div06 = p.x - pointF5.x;
                    float div16 = p.y - pointF5.y;
                    if ((div16 * div16) + (div06 * div06) < minDist) {
                        return 234;
                    }
                    break;
                case 8:
                    PointF pointF6 = getRightCenter(frame);
                    float div07 = p.x - pointF6.x;
                    float div17 = p.y - pointF6.y;
                    if ((div17 * div17) + (div07 * div07) < minDist) {
                        return 235;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Stores the touch in lastTouchPt without calling the base method, then for the four width
     * codes calls placeOnCircle with half the scaled width as radius. Codes 200 and 234 use
     * rotation and 202 and 235 use rotation plus 180, each the reverse of the direction resizeStep
     * later offsets the center for the same code.
     */
    @Override // app.sticker.LineShape
    public final void onDragStart(PointF endPt) {
        ((PointF) lastTouchPt.get()).set(endPt.x, endPt.y);
        float baseScale = getScale();
        double angle;
        switch (mode) {
            case 200:
            case 234:
                angle = rotation * 0.017453292519943295d; // PI / 180
                placeOnCircle(size.width * baseScale * 0.5f, angle);
                break;
            case 202:
            case 235:
                angle = (rotation + 180) * 0.017453292519943295d;
                placeOnCircle(size.width * baseScale * 0.5f, angle);
                break;
        }
    }

    /**
     * Scales one segment by the ratio from intersectRatio, clamps it, rebuilds size.width from the
     * three widths and places the center half the scaled width from getRefPoint(); returns true
     * only when the segment changed and the center moved.
     */
    @Override // app.sticker.LineShape
    public final boolean resizeStep(LineSegment refLine, LineSegment endLine, int handleType) {
        float ds = intersectRatio(refLine, endLine); // linear scale

        float lcx = 0.0f; // distance from the anchor to the new center
        int rotAngle = rotation;
        boolean stuck = false;
        double angle;
        float fVar;
        switch (handleType) {
            case 200:
                float pcw1 = centerWidth;
                fVar = centerWidth + rightWidth;
                // Center and right segments together are scaled by ds with the right one fixed:
                // center 140, right 70, ratio 1.5 gives 210 * 1.5 - 70 = 245.
                centerWidth = (fVar * ds) - rightWidth;
                float mcw1 = minCenterWidth;
                float cw1 = centerWidth;
                // The minimum applies only when it is not negative.
                if (!(mcw1 < 0.0f) && cw1 < mcw1) {
                    cw1 = mcw1;
                }
                centerWidth = cw1;
                size.width = leftWidth + cw1 + rightWidth;
                float f6 = getScale();
                lcx = f6 * size.width * 0.5f;
                // The center lies opposite the local x axis from the anchor.
                rotAngle += 180;
                // No change in the center segment counts as stuck, so the center is left where it
                // is.
                stuck = pcw1 == centerWidth;
                break;
            case 202:
                float pcw2 = centerWidth;
                fVar = centerWidth + leftWidth;
                // Same as 200 with the left segment fixed, and the center placed along the local x
                // axis.
                centerWidth = (fVar * ds) - leftWidth;
                float mcw2 = minCenterWidth;
                float cw2 = centerWidth;
                if (!(mcw2 < 0.0f) && cw2 < mcw2) {
                    cw2 = mcw2;
                }
                centerWidth = cw2;
                float prw1 = rightWidth;
                size.width = leftWidth + cw2 + prw1;
                float f7 = getScale();
                lcx = f7 * size.width * 0.5f;
                stuck = pcw2 == centerWidth;
                break;
            case 234:
                fVar = leftWidth;
                // The whole width is scaled and the left segment absorbs the change: width 280,
                // center 140, right 70, ratio 0.8 gives 224 - 210 = 14, which the clamp raises to
                // 35 when minLeftWidth is 35.
                leftWidth = (size.width * ds) - (centerWidth + rightWidth);
                float mlw1 = minLeftWidth;
                float lw1 = leftWidth;
                if (!(mlw1 < 0.0f) && lw1 < mlw1) {
                    lw1 = mlw1;
                }
                leftWidth = lw1;
                size.width = lw1 + centerWidth + rightWidth;
                float f8 = getScale();
                lcx = f8 * size.width * 0.5f;
                rotAngle += 180;
                stuck = fVar == leftWidth;
                break;
            case 235:
                fVar = rightWidth;
                // Mirror of 234 for the right segment, with the center placed along rotation.
                rightWidth = (size.width * ds) - (centerWidth + leftWidth);
                float mrw1 = minRightWidth;
                float rw1 = rightWidth;
                if (!(mrw1 < 0.0f) && rw1 < mrw1) {
                    rw1 = mrw1;
                }
                rightWidth = rw1;
                size.width = leftWidth + centerWidth + rw1;
                float f9 = getScale();
                lcx = f9 * size.width * 0.5f;
                stuck = fVar == rightWidth;
        }

        // Any other code leaves stuck false and lcx 0, which puts the center on getRefPoint()
        // itself.
        if (!stuck) {
            angle = rotAngle * 0.017453292519943295d;
            setCenter(getRefPoint().x + (((float) Math.cos(angle)) * lcx), getRefPoint().y + (lcx * ((float) Math.sin(angle))));
        }

        // Same as !stuck.
        return true ^ stuck;
    }

}
