/*
 * Builds a rounded outline made of four quadratic curves, plus a padded rectangle around it.
 * onReset lays out points with PolygonHelpers.fillBubblePoints and joins them into strokePath,
 * then calls buildOutline to put the rectangle in fillPath. onPrepare sets a 3:1 size and the
 * stroke style before any path exists. setWidthLevel and setLineSpacing each rebuild the path
 * their value feeds. Hit testing recomputes the points at the current scale and picks a rule by
 * drawMode, using the static isInsideShape for the filled area.
 */
package app.icons2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.geometry.PolygonHelpers;
import app.sticker.StrokeStyle;
import app.filter.ui.ContainerSize;
import app.util.AppUtils;

public final class BubbleShape extends HandleShape {

    /**
     * Tests pt against points laid out by fillBubblePoints, reading indices 0 to 11, so the list
     * must hold at least twelve. A point outside the box spanned by points 9, 2, 0 and 5 fails at
     * once. Between the x of point 11 and the x of point 0 it passes. Further left or right it
     * must also fall in the rectangle spanned by points 1 and 3, or by points 9 and 7.
     */
    public static boolean isInsideShape(
            ArrayList<PointF> arcPoints
            , PointF pt
    ) {
        final float outlineRectLeft = arcPoints.get(9).x;
        final float outlineRectRight = arcPoints.get(2).x;
        final float outlineRectTop = arcPoints.get(0).y;
        final float outlineRectBottom = arcPoints.get(5).y;
        if (!(new RectF(outlineRectLeft, outlineRectTop, outlineRectRight, outlineRectBottom)).contains(pt.x, pt.y)) {
            return false;
        }
        final RectF bodyRect;
        if (pt.x < arcPoints.get(11).x) {
            final PointF pa = arcPoints.get(1);
            final PointF pb = arcPoints.get(3);
            bodyRect = new RectF(pa.x, pa.y, pb.x, pb.y);
        }
        else if (pt.x > arcPoints.get(0).x) {
            final PointF pa = arcPoints.get(9);
            final PointF pb = arcPoints.get(7);
            bodyRect = new RectF(pa.x, pa.y, pb.x, pb.y);
        }
        else return true;
        // RectF.contains is false for an empty or inverted rectangle, so the chosen corner points
        // must give left < right and top < bottom.
        return bodyRect.contains(pt.x, pt.y);
    }

    public BubbleShape(ContainerSize containerSize, float i, float j, PointF centerPt) {
        super(containerSize, i, j, centerPt);
    }

    @Override
    public final void onPrepare() {
        // Example: baseSize 100 gives width 12, a 36 by 12 content size and a 12 by 12 refSize.
        // The stroke then has base 0.24, step 0.024 and width 0.48, which is ten steps plus the
        // base, or 4% of width.
        final float width = baseSize * 0.12f;
        size.width = width * 3f;
        size.height = width;
        refSize.width = width;
        refSize.height = width;
        final StrokeStyle style = new StrokeStyle();
        style.base = 0.02f * width;
        style.step = width * 0.002f;
        style.level = 10;
        style.width = 10 * style.step + style.base;
        lineSpacing = style;
    }

    @Override
    public final void initModes() {
        modes.clear();
        modes.add(1);
        modes.add(2);
    }

    @Override
    public final void onRelease() {
        // getHandleAt tests handles in this order, so the corner and side handles win over the
        // body (0) where they overlap. Handle 6 is not added, so drag mode 203 never starts for
        // this shape.
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        handles.add(5);
        handles.add(0);
    }

    @Override
    public final float getMinSize() {
        return 0.12f;
    }

    public final void buildOutline() {
        // The rectangle grows past the content by 5% of the refSize width, half the stroke width
        // and the line-metrics width. Example: size 36 by 12, refSize 12, stroke 0.48 and line
        // width 1 give padding 0.6 + 0.24 + 1 = 1.84, so the rectangle spans -19.84 to 19.84
        // across and -7.84 to 7.84 down.
        final float padding = refSize.width * 0.05f + ((StrokeStyle) strokeStyle.style).width * 0.5f + getLineMetrics().width;
        final float halfW = size.width * 0.5f;
        final float halfH = size.height * 0.5f;
        final float lx = -(halfW + padding);
        final float ly = -(halfH + padding);
        final float rx = (halfW  + padding);
        final float ry = (halfH + padding);

        // The Path is created once and reset on later calls, so repeated rebuilds reuse it.
        if (fillPath == null) fillPath = new Path();
        fillPath.reset();
        fillPath.moveTo(lx, ly);
        fillPath.lineTo(rx, ly);
        fillPath.lineTo(rx, ry);
        fillPath.lineTo(lx, ry);
        fillPath.close();
    }

    @Override
    public final boolean isScalable() {
        return false;
    }

    @Override
    public final boolean isRotatable() {
        return false;
    }

    @Override
    public final void setWidthLevel(int levelNum) {
        super.setWidthLevel(levelNum);
        // Stroke width feeds the padding of both paths, so onReset rebuilds both.
        onReset();
    }

    @Override
    public final void setLineSpacing(int beforeOrAfter) {
        super.setLineSpacing(beforeOrAfter);
        // Line spacing only enters the outline padding, so the stroke path is left as it is.
        buildOutline();
    }

    @Override
    public final boolean supportsShadow() {
        return false;
    }

    @Override
    public final boolean containsPoint(PointF fixedEventPt, float f_square_handle_radius) {
        // Points are built at the current scale in local coordinates, so p needs no inverse
        // scaling.
        final PointF p = toLocal(fixedEventPt);
        final float e_s = getScale();
        final float contentW = size.width * e_s;
        final float contentH = size.height * e_s;
        final float padding = refSize.width * 0.2f * e_s;
        final ArrayList<PointF> arcPoints = new ArrayList<>();
        PolygonHelpers.fillBubblePoints(arcPoints, contentW, contentH
                , -0.5f * contentW, -0.5f * contentH, padding);
        // Mode 1 treats the inner body as hollow. A point inside it misses, with the body shrunk
        // by 10% of its height at top and bottom; a body 20 high loses 2 at each edge. Any other
        // point hits if it is near the polygon within the squared radius.
        if (drawMode == 1) {
            final float bodyRectL = arcPoints.get(11).x;
            final float bodyRectR = arcPoints.get(0).x;
            final float bodyRectT = arcPoints.get(0).y;
            final float bodyRectB = arcPoints.get(5).y;
            final float offsetY = (bodyRectB - bodyRectT) * 0.1f;
            if ((new RectF(bodyRectL, bodyRectT + offsetY, bodyRectR, bodyRectB - offsetY)).contains(p.x, p.y)) {
                return false;
            }
            else return AppUtils.isPointInPolygon(arcPoints, p, f_square_handle_radius, true);
        }
        else if (drawMode == 0) {
            return isInsideShape(arcPoints, p);
        }
        else if (drawMode == 2) {
            if (isInsideShape(arcPoints, p)) {
                return true;
            }
            else return AppUtils.isPointInPolygon(arcPoints, p, f_square_handle_radius, true);
        }
        else return false;
    }

    @Override
    public final void onReset() {
        // Padding here is 10% of the refSize width plus half the stroke width, half the refSize
        // share used in containsPoint.
        final float padding = refSize.width * 0.1f + ((StrokeStyle) strokeStyle.style).width * 0.5f;

        final ArrayList<PointF> arcPoints = new ArrayList<>();
        PolygonHelpers.fillBubblePoints(arcPoints, size.width, size.height
                , -0.5f * size.width, -0.5f * size.height, padding);
        if (strokePath == null) strokePath = new Path();
        strokePath.reset();

        // Points come in triples of start, control and end, so segment i uses indices 3i to 3i+2.
        // lineTo joins one curve's end to the next curve's start, and close joins point 11 back to
        // point 0.
        for (int i = 0; i < 4; i++) {
            final PointF p1 = arcPoints.get(i*3);
            final PointF p2 = arcPoints.get(i*3+1);//control point
            final PointF p3 = arcPoints.get(i*3+2);

            if (i == 0) strokePath.moveTo(p1.x, p1.y);
            else strokePath.lineTo(p1.x, p1.y);
            strokePath.quadTo(p2.x, p2.y, p3.x, p3.y);
        }
        strokePath.close();
        // Built last so the outline matches the stroke width just used.
        buildOutline();
    }

}
