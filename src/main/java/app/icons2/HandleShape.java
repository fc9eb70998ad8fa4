/*
 * Draws handle hints, maps a touch to a drag mode, and applies each drag event to the shape's
 * position, size, rotation or scale. getHandleAt walks the handles list in order and returns a
 * code: 3 moves, 5 scales, 6 rotates, 200 to 203 go to resizeStep, and 0 means nothing was hit.
 * The caller passes that code back to handleDrag on every move. Subclasses fill handles in
 * onRelease and set sizes in onPrepare, and both run from this constructor.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import app.sticker.LineShape;
import app.filter.ui.ContainerSize;
import app.filter.ui.LineSegment;
import app.filter.ui.PinMarker;
import app.filter.ui.Size2;

import java.util.ArrayList;

public abstract class HandleShape extends LineShape {
    /**
     * Copied from referenceSize once, when the object is built, as a primitive float.
     */
    public final float baseSize = referenceSize;
    public final Size2 refSize = new Size2();
    /**
     * Same list object as pointList, so a change made through either name shows in both.
     */
    public final ArrayList<Integer> handles = pointList;

    public HandleShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
        // Java runs this class's field initializers after super returns and before these calls, so
        // overrides can read baseSize and refSize. Fields declared in a subclass still hold their
        // defaults at this point.
        onRelease();
        onPrepare();
    }

    /**
     * Whether the corners of the outline may be rounded (flag).
     */
    public boolean isStretchable() {
        return true;
    }

    @Override
    public final void drawHint(Canvas canvas, PinMarker hinter) {
        // No hint is drawn while mode holds any of the drag modes that getHandleAt can
        // return.
        if (!(mode == 3 || mode == 200 || mode == 202 || mode == 201
            || mode == 203 || mode == 5 || mode == 6)
        ) {
            // Bounds are in local coordinates; translating to centerPt and rotating the canvas
            // places each handle on the rotated shape.
            final RectF b = getBounds();
            canvas.save();
            canvas.translate(centerPt.x, centerPt.y);
            canvas.rotate(rotation);
            hinter.drawBounds(canvas, b);
            // handles are drawn from the last one to the first
            for (int i = handles.size() - 1; i >= 0; i--) switch (handles.get(i)) {
                // Handle 0, the body, has no case and draws nothing. Handles 1 and 2 get their own
                // markers at the right corners, and handles 3 to 6 get a dot at a side centre.
                case 1:
                    hinter.drawShadow(canvas, getBottomRight(b));
                    break;
                case 2:
                    hinter.drawPin(canvas, getTopRight(b));
                    break;
                case 3:
                    hinter.drawDotAt(canvas, getLeftCenter(b));
                    break;
                case 4:
                    hinter.drawDotAt(canvas, getRightCenter(b));
                    break;
                case 5:
                    hinter.drawDotAt(canvas, getTopCenter(b));
                    break;
                case 6:
                    hinter.drawDotAt(canvas, getBottomCenter(b));
                    break;
            }
            canvas.restore();
        }
    }

    @Override
    public final boolean handleDrag(int mode, PointF downPt, PointF currPt) {
        // Deltas are per event, since downPt is moved to currPt at the end.
        final float dx = currPt.x - downPt.x;
        final float dy = currPt.y - downPt.y;

        switch (mode) {
            case 3:
                centerPt.offset(dx, dy);
                syncRatio();
                break;
            case 200:
            case 201:
            case 202:
            case 203:
                // Paths are rebuilt only when resizeStep reports a change.
                if (resizeStep(new LineSegment(getRefPoint(), downPt), new LineSegment(getRefPoint(), currPt), mode)) {
                    onReset();
                }
                break;
            case 6:
                // Angle swept about centerPt between the two points, in degrees and cut toward
                // zero. For example, 0.03 rad is about 1.72 degrees and adds 1 to rotation.
                final int sweptDegrees = (int) (float) ((Math.atan2(currPt.y - centerPt.y, currPt.x - centerPt.x)
                    - Math.atan2(downPt.y - centerPt.y, downPt.x - centerPt.x)) / (Math.PI / 180));
                // Below one whole degree downPt is kept, so small movements add up over later events.
                if (sweptDegrees == 0) return false;
                rotation += sweptDegrees;
                break;
            case 5:
                final float currPtDistSq = (currPt.x - centerPt.x)*(currPt.x - centerPt.x) + (currPt.y - centerPt.y)*(currPt.y - centerPt.y);
                final float downPtDistSq = (downPt.x - centerPt.x)*(downPt.x - centerPt.x) + (downPt.y - centerPt.y)*(downPt.y - centerPt.y);
                // Scale follows the ratio of distances from the centre. Moving from 50 to 100
                // pixels away gives sqrt(10000 / 2500) = 2, which doubles userScale.
                final float newScaleFactor = userScale * (float) Math.sqrt(currPtDistSq / downPtDistSq);
                setScale2(newScaleFactor);
                break;
        }

        // Reached on every event except a rotation under one degree, so the next event measures
        // from here. Every path through the method returns false.
        downPt.set(currPt.x, currPt.y);
        return false;
    }

    @Override
    public final int getHandleAt(PointF eventPt, float f_square_handle_radius) {
        final RectF b = getBounds();
        final PointF p = toLocal(eventPt);
        // The first handle in list order that is hit decides the mode, so list order sets priority
        // where handles overlap.
        for (final int handle : handles) switch (handle) {
            case 0:
                // containsPoint gets the raw eventPt because it converts to local coordinates
                // itself.
                if (containsPoint(eventPt, f_square_handle_radius)) return 3;
                break;
            case 1:
                final PointF ptA = getBottomRight(b);
                float ptA_distance = (p.x - ptA.x)*(p.x - ptA.x) + (p.y - ptA.y)*(p.y - ptA.y);
                if (ptA_distance < f_square_handle_radius) return 5;
                break;
            case 2:
                final PointF ptB = getTopRight(b);
                float ptB_distance = (p.x - ptB.x)*(p.x - ptB.x) + (p.y - ptB.y)*(p.y - ptB.y);
                if (ptB_distance < f_square_handle_radius) return 6;
                break;
            case 3:
                final PointF ptC = getLeftCenter(b);
                float ptC_distance = (p.x - ptC.x)*(p.x - ptC.x) + (p.y - ptC.y)*(p.y - ptC.y);
                if (ptC_distance < f_square_handle_radius) return 200;
                break;
            case 4:
                final PointF ptD = getRightCenter(b);
                float ptD_distance = (p.x - ptD.x)*(p.x - ptD.x) + (p.y - ptD.y)*(p.y - ptD.y);
                if (ptD_distance < f_square_handle_radius) return 202;
                break;
            case 5:
                final PointF ptE = getTopCenter(b);
                float ptE_distance = (p.x - ptE.x)*(p.x - ptE.x) + (p.y - ptE.y)*(p.y - ptE.y);
                if (ptE_distance < f_square_handle_radius) return 201;
                break;
            case 6:
                final PointF ptF = getBottomCenter(b);
                float ptF_distance = (p.x - ptF.x)*(p.x - ptF.x) + (p.y - ptF.y)*(p.y - ptF.y);
                if (ptF_distance < f_square_handle_radius) {
                    return 203;
                }
                break;
        }

        // No handle was hit.
        return 0;
    }

}
