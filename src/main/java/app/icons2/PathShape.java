/*
 * A line shape drawn through points from PolygonHelpers.getArcPoints, either as a polyline or a
 * smoothed curve in strokePath, with a dot in fillPath at the first point. onReset picks the line
 * style from smoothStroke, and setWidthLevel resizes the dot. draw scales the canvas and, when
 * flipX is set, mirrors it vertically. containsPoint mirrors the touch point the same way before
 * testing it against the segments between arc points.
 */
package app.icons2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import ads.remote.AndroidUtils;
import app.geometry.PolygonHelpers;
import app.sticker.StrokeStyle;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.util.AppUtils;

public final class PathShape extends HandleShape {

    // the number of points along the arc, and whether the line through them is smoothed
    public final int arcPointsCount;
    public final boolean smoothStroke;

    /**
     * kind 0 is a straight line, kind 1 a bent line through three points, and higher kinds a
     * smooth arc through kind + 2 points.
     */
    public PathShape(ContainerSize containerSize, float i, float j, PointF centerPt, int kind) {
        // super runs onRelease and onPrepare before these two fields are set, and neither method
        // reads them.
        super(containerSize, i, j, centerPt);
        arcPointsCount = kind + 2;
        smoothStroke = kind >= 2;
    }

    @Override
    public final void onPrepare() {
        // Example: baseSize 100 gives k 8 and a 16 by 8 size, twice as wide as high.
        final float k = baseSize * 0.08f;
        size.width = k + k;
        size.height = k;
        refSize.width = k + k;
        refSize.height = k;
    }

    @Override
    public final void initModes() {
        modes.clear();
        modes.add(2);
    }

    @Override
    public final void onRelease() {
        // No top or bottom centre dots, so modes 201 and 203 are never returned for this shape;
        // the body (0) is tested last.
        handles.clear();
        handles.add(1);
        handles.add(2);
        handles.add(3);
        handles.add(4);
        handles.add(0);
    }

    @Override
    public final float getMinSize() {
        return 0.08f;
    }

    public final void setCircleCenter(PointF circleCenter) {
        if (fillPath == null) fillPath = new Path();
        fillPath.reset();
        // The radius is 1.5 times the stroke width, so a width of 4 gives a dot of radius 6; this
        // is why setWidthLevel redraws it.
        fillPath.addCircle(circleCenter.x, circleCenter.y, 1.5f * ((StrokeStyle) strokeStyle.style).width, Path.Direction.CW);
    }

    @Override
    public final void setWidthLevel(int levelNum) {
        super.setWidthLevel(levelNum);
        // Points are recomputed from the unscaled size only to find the first one, which is the
        // dot's centre.
        final ArrayList<PointF> arcPoints = PolygonHelpers.getArcPoints(size, arcPointsCount);
        final PointF circleCenter = arcPoints.get(0);
        setCircleCenter(circleCenter);
    }

    @Override
    public final void onReset() {
        if (smoothStroke) {
            // Round caps for the curve. The 0.1 * height argument goes to drawSmoothPath, giving
            // 0.8 for a height of 8.
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            final ArrayList<PointF> arcPoints = PolygonHelpers.getArcPoints(size, arcPointsCount);
            if (strokePath == null) strokePath = new Path();
            strokePath.reset();
            AndroidUtils.drawSmoothPath(strokePath, arcPoints, 0.1f * size.height, false);
            final PointF circleCenter = arcPoints.get(0);
            setCircleCenter(circleCenter);
        }
        else {
            // Straight segments get butt ends and round joins at inner points; kind 0 yields two
            // points and a single segment.
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);

            final ArrayList<PointF> arcPoints = PolygonHelpers.getArcPoints(size, arcPointsCount);
            if (strokePath == null) strokePath = new Path();
            strokePath.reset();
            for (int i = 0; i < arcPoints.size(); i++) {
                PointF p = arcPoints.get(i);
                if (i == 0) strokePath.moveTo(p.x, p.y);
                else strokePath.lineTo(p.x, p.y);
            }
            final PointF circleCenter = arcPoints.get(0);
            setCircleCenter(circleCenter);
        }
    }

    @Override
    public final boolean containsPoint(PointF fixedEventPt, float f_square_handle_radius) {
        final PointF p = toLocal(fixedEventPt);
        // draw scales y by -1 when flipX is set, so the local point is mirrored the same way to
        // meet the unflipped arc points.
        p.y *= flipX ? -1f : 1f;
        final float e_s = getScale();
        // Points are built at the scaled size, so p needs no inverse scaling. n points give n - 1
        // segments, and a smoothed line is tested against these straight chords.
        final ArrayList<PointF> arcPoints = PolygonHelpers.getArcPoints(
                new Size2(size.width * e_s, size.height * e_s)
                , arcPointsCount);
        for (int i = 0, l = arcPoints.size() - 1; i < l; i++) {
            PointF a1 = arcPoints.get(i);
            PointF a2 = arcPoints.get(i+1);
            if (AppUtils.isLineNearPoint(a1.x, a1.y, a2.x, a2.y, p.x, p.y, f_square_handle_radius)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void toggleFlip() {
        super.toggleFlip();
        onReset();
    }

    @Override
    public final void draw(Canvas canvas, boolean isInDesignMode) {
        final float e_s = getScale();
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate(rotation);
        canvas.scale(e_s, e_s * (flipX ? -1f : 1f));
        // Fill is drawn first, so the dot lies under the stroke.
        drawFill(canvas, isInDesignMode);
        drawStroke(canvas, isInDesignMode);
        canvas.restore();
    }

}
