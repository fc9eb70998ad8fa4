/*
 * Draws small vector icons on an Android Canvas, one shape per instance, chosen by an integer kind
 * that is fixed at construction. A constructor pairs the kind with a LazyValue over a chosen
 * supplier. updatePath then resets that value and rebuilds its geometry from the inherited size
 * (and centre for some kinds), and sets the stroke width. onDraw paints the value, filling at
 * partial alpha and then stroking for most kinds, or stroking only for the line-style ones.
 * Because updatePath edits the very object onDraw draws, it must run after any size change and
 * before the next draw. getPaintStyles reports a stroke-only style for kinds 1 to 6 and 15.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import brush.BrushFactory;
import app.crop.PoolFactory;
import app.geometry.CurveFactory;
import app.icons2.PathFactory;
import app.icons3.BaseIcon;
import app.icons3.PaintStyle;
import app.lazy.LazyValue;
import app.sticker.ObjectSupplier;

/**
 * Kind never changes after construction, so updatePath, onDraw and getPaintStyles take the same
 * branch on every call for a given instance.
 */
public final class IconDrawable extends BaseIcon {
    /**
     * Shape selector read by every switch in the class. Values with no case fall to each switch's
     * default branch, and those defaults differ between methods. For example, kind 7 built by the
     * first constructor gets the default supplier but the case 7 geometry and drawing.
     */
    public final int kind;
    /**
     * Holds the single object that updatePath edits in place and onDraw draws. It is a Path for
     * every kind except 3, which reads it as a RectF. The supplier picked in the constructors must
     * yield the type the casts expect, or they throw ClassCastException.
     */
    public final LazyValue pathSource;

    // extra and flag are not read; they only select this constructor.
    public IconDrawable(int kind, int extra, boolean flag) {
        // Passes -1 to the base class, where the two-argument constructor passes its color. Only
        // kinds 8, 9 and 11 to 29 have their own case here; any other kind, 0 and 7 included,
        // takes the default supplier.
        super(-1);
        // Each branch assigns both final fields and then returns. Java requires each final field
        // to be set exactly once on every path through the switch.
        switch (kind) {
            case 8:
                this.pathSource = new LazyValue(new ObjectSupplier(11));
                this.kind = kind;
                return;
            case 9:
                this.pathSource = new LazyValue(new ObjectSupplier(12));
                this.kind = kind;
                return;
            case 11:
                this.pathSource = new LazyValue(new ObjectSupplier(14));
                this.kind = kind;
                return;
            case 12:
                this.pathSource = new LazyValue(new ObjectSupplier(15));
                this.kind = kind;
                return;
            case 13:
                this.pathSource = new LazyValue(new ObjectSupplier(16));
                this.kind = kind;
                return;
            case 14:
                this.pathSource = new LazyValue(new ObjectSupplier(17));
                this.kind = kind;
                return;
            case 15:
                this.pathSource = new LazyValue(new ObjectSupplier(27));
                this.kind = kind;
                return;
            case 16:
                // The same supplier argument can serve several kinds: 16 here and 1 in the other
                // constructor both use PathFactory(0). For Path kinds the drawn shape comes from
                // updatePath, which resets the path before adding geometry.
                this.pathSource = new LazyValue(new PathFactory(0));
                this.kind = kind;
                return;
            case 17:
                this.pathSource = new LazyValue(new PathFactory(1));
                this.kind = kind;
                return;
            case 18:
                this.pathSource = new LazyValue(new PathFactory(2));
                this.kind = kind;
                return;
            case 19:
                this.pathSource = new LazyValue(new PathFactory(3));
                this.kind = kind;
                return;
            case 20:
                this.pathSource = new LazyValue(new PathFactory(4));
                this.kind = kind;
                return;
            case 21:
                this.pathSource = new LazyValue(new PathFactory(13));
                this.kind = kind;
                return;
            case 22:
                this.pathSource = new LazyValue(new PathFactory(14));
                this.kind = kind;
                return;
            case 23:
                this.pathSource = new LazyValue(new PathFactory(15));
                this.kind = kind;
                return;
            case 24:
                this.pathSource = new LazyValue(new PathFactory(16));
                this.kind = kind;
                return;
            case 25:
                this.pathSource = new LazyValue(new PathFactory(17));
                this.kind = kind;
                return;
            case 26:
                this.pathSource = new LazyValue(new PathFactory(18));
                this.kind = kind;
                return;
            case 27:
                this.pathSource = new LazyValue(new PathFactory(19));
                this.kind = kind;
                return;
            case 28:
                this.pathSource = new LazyValue(new PathFactory(20));
                this.kind = kind;
                return;
            case 29:
                this.pathSource = new LazyValue(new PathFactory(21));
                this.kind = kind;
                return;
            default:
                this.pathSource = new LazyValue(new ObjectSupplier(10));
                this.kind = kind;
                return;
        }
    }

    /**
     * Constructor for kinds 1 to 6 and 10, with the caller's color passed to the base class. Kind
     * 3 must get a supplier whose value is a RectF, because updatePath and onDraw cast it that
     * way.
     */
    public IconDrawable(int color, int kind) {
        super(color);
        switch (kind) {
            case 1:
                this.pathSource = new LazyValue(new PathFactory(0));
                this.kind = kind;
                return;
            case 2:
                this.pathSource = new LazyValue(new PathFactory(1));
                this.kind = kind;
                return;
            case 3:
                this.pathSource = new LazyValue(new PathFactory(5));
                this.kind = kind;
                return;
            case 4:
                this.pathSource = new LazyValue(new PathFactory(9));
                this.kind = kind;
                return;
            case 5:
                this.pathSource = new LazyValue(new PathFactory(10));
                this.kind = kind;
                return;
            case 6:
                this.pathSource = new LazyValue(new PathFactory(17));
                this.kind = kind;
                return;
            case 10:
                this.pathSource = new LazyValue(new ObjectSupplier(13));
                this.kind = kind;
                return;
            default:
                // This default uses a PoolFactory supplier, unlike the ObjectSupplier default of
                // the other constructor.
                this.pathSource = new LazyValue(new PoolFactory(15));
                this.kind = kind;
                return;
        }
    }

    /**
     * Kinds 1 to 6 and 15 report a single STROKE style, in line with onDraw, which draws them with
     * strokePaint only. Every other kind, including the stroke-only kind 0, returns what the base
     * class reports. A fresh array is built on each call.
     */
    @Override
    public PaintStyle[] getPaintStyles() {
        switch (this.kind) {
            case 1:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 2:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 3:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 4:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 5:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 6:
                return new PaintStyle[]{PaintStyle.STROKE};
            case 15:
                return new PaintStyle[]{PaintStyle.STROKE};
            default:
                return super.getPaintStyles();
        }
    }

    /**
     * Draws the geometry last built by updatePath and rebuilds nothing, so a size change shows
     * only after updatePath runs again. Kinds 0 to 6 and 15 are stroked only; every other kind is
     * filled and then stroked with the same path.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.kind) {
            case 0:
                // Kind 0 is an open polyline, so only the stroke is drawn.
                canvas.drawPath(getPathOne(), this.strokePaint);
                return;
            case 1:
                canvas.drawPath(getPathTwo(), this.strokePaint);
                return;
            case 2:
                canvas.drawPath(getPathThree(), this.strokePaint);
                return;
            case 3:
                // Kind 3 is the one rectangle case: the shared value is read as the RectF that
                // updatePath filled in, not as a Path.
                canvas.drawRect((RectF) this.pathSource.getValue(), this.strokePaint);
                return;
            case 4:
                canvas.drawPath(getPathFour(), this.strokePaint);
                return;
            case 5:
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 6:
                canvas.drawPath(getPathFive(), this.strokePaint);
                return;
            case 7:
                // Alpha 160 of 255 is set before every fill, so the fill is partly see-through
                // whatever alpha the paint held before. The stroke is drawn second so the outline
                // sits on top of the fill.
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 8:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 9:
                fillPaint.setAlpha(160);
                // getPathSix, like the other numbered accessors, returns the same object as
                // pathSource.getValue(). These cases therefore draw exactly what the generic
                // branches would.
                canvas.drawPath(getPathSix(), fillPaint);
                canvas.drawPath(getPathSix(), this.strokePaint);
                return;
            case 10:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 11:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 12:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 13:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 14:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 15:
                // Kind 15 is an open bent line, so like kinds 0 to 6 it is stroked and never
                // filled.
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 16:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathSeven(), fillPaint);
                canvas.drawPath(getPathSeven(), this.strokePaint);
                return;
            case 17:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathEight(), fillPaint);
                canvas.drawPath(getPathEight(), this.strokePaint);
                return;
            case 18:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 19:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathNine(), fillPaint);
                canvas.drawPath(getPathNine(), this.strokePaint);
                return;
            case 20:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathTen(), fillPaint);
                canvas.drawPath(getPathTen(), this.strokePaint);
                return;
            case 21:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathEleven(), fillPaint);
                canvas.drawPath(getPathEleven(), this.strokePaint);
                return;
            case 22:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathTwelve(), fillPaint);
                canvas.drawPath(getPathTwelve(), this.strokePaint);
                return;
            case 23:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 24:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 25:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            case 26:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathThirteen(), fillPaint);
                canvas.drawPath(getPathThirteen(), this.strokePaint);
                return;
            case 27:
                fillPaint.setAlpha(160);
                canvas.drawPath(getPathFourteen(), fillPaint);
                canvas.drawPath(getPathFourteen(), this.strokePaint);
                return;
            case 28:
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
            default:
                // Reached by kind 29 and any other unlisted kind. updatePath's default builds the
                // radial path drawn here.
                fillPaint.setAlpha(160);
                canvas.drawPath((Path) this.pathSource.getValue(), fillPaint);
                canvas.drawPath((Path) this.pathSource.getValue(), this.strokePaint);
                return;
        }
    }

    /**
     * Rebuilds the shape for the current size by resetting the shared object and re-adding its
     * geometry. Resetting first matters, since otherwise each call would append another copy of
     * the outline. Each branch also sets the stroke width as a fraction of size, e.g. 0.04 × 100 =
     * 4 units. Coordinates below are worked for size 100.
     */
    @Override
    public final void updatePath() {
        switch (this.kind) {
            case 0: {
                // Size 100: strokeWidth 4, start 15, inner 24, near 39 and far = 12 + 24 + 4 + 15
                // = 55. The pen runs (15,85) up to (15,55), right to (39,55), up to (39,15), left
                // to (15,15), down to (15,39), right to (55,39), up to (55,15), then right to
                // (85,15). The path is left open.
                float strokeWidth = size * 0.04f;
                getPathOne().reset();
                float start = 0.15f * size;
                float inner = (0.2f * size) + strokeWidth;
                getPathOne().moveTo(start, size * 0.85f);
                float far = (size * 0.12f) + inner + strokeWidth + start;
                getPathOne().lineTo(start, far);
                float near = inner + start;
                getPathOne().lineTo(near, far);
                getPathOne().lineTo(near, start);
                getPathOne().lineTo(start, start);
                getPathOne().lineTo(start, near);
                getPathOne().lineTo(far, near);
                getPathOne().lineTo(far, start);
                getPathOne().lineTo(size * 0.85f, start);
                this.strokePaint.setStrokeWidth(strokeWidth);
                return;
            }
            case 1: {
                // Two corner brackets on the box 7,20 to 93,80, with halfWidth 43 and halfHeight
                // 30. The first goes (50,20) to (93,20) to (93,50). The second moveTo starts a
                // separate piece: (50,80) to (7,80) to (7,50).
                float left = size * 0.07f;
                float top = 0.2f * size;
                float right = 0.93f * size;
                float bottom = size * 0.8f;
                float halfWidth = (right - left) * 0.5f;
                float halfHeight = (bottom - top) * 0.5f;
                getPathTwo().reset();
                getPathTwo().moveTo(right - halfWidth, top);
                getPathTwo().lineTo(right, top);
                getPathTwo().lineTo(right, top + halfHeight);
                getPathTwo().moveTo(halfWidth + left, bottom);
                getPathTwo().lineTo(left, bottom);
                getPathTwo().lineTo(left, bottom - halfHeight);
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 2:
                // Two separate vertical strokes at x = 0.1 and 0.9 of size, each running from 0.25
                // to 0.75 of size. The second moveTo keeps them unjoined.
                getPathThree().reset();
                getPathThree().moveTo(size * 0.1f, size * 0.25f);
                getPathThree().lineTo(size * 0.1f, size * 0.75f);
                getPathThree().moveTo(size * 0.9f, size * 0.25f);
                getPathThree().lineTo(size * 0.9f, size * 0.75f);
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            case 3:
                ((RectF) this.pathSource.getValue()).set(size * 0.1f, size * 0.2f, size * 0.9f, size * 0.8f);
                this.strokePaint.setStrokeWidth(size * 0.03f);
                return;
            case 4:
                // An open step: from (95,30) left to (50,30), down to (50,70), then left to
                // (5,70).
                getPathFour().reset();
                getPathFour().moveTo(size * 0.95f, size * 0.3f);
                getPathFour().lineTo(size * 0.5f, size * 0.3f);
                getPathFour().lineTo(size * 0.5f, size * 0.7f);
                getPathFour().lineTo(size * 0.05f, size * 0.7f);
                this.strokePaint.setStrokeWidth(size * 0.03f);
                return;
            case 5:
                ((Path) this.pathSource.getValue()).reset();
                ((Path) this.pathSource.getValue()).moveTo(size * 0.1f, size * 0.5f);
                ((Path) this.pathSource.getValue()).lineTo(size * 0.9f, size * 0.5f);
                // A single horizontal line across the middle, from 0.1 to 0.9 of size.
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            case 6:
                // Two parallel horizontal lines at 0.25 and 0.75 of size, drawn as separate
                // contours.
                getPathFive().reset();
                getPathFive().moveTo(size * 0.1f, size * 0.25f);
                getPathFive().lineTo(size * 0.9f, size * 0.25f);
                getPathFive().moveTo(size * 0.1f, size * 0.75f);
                getPathFive().lineTo(size * 0.9f, size * 0.75f);
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            case 7: {
                // The helper fills points for a width of 0.9 × size, with x offset (size −
                // width)/2 and y offset (size − 0.9 × width)/2. Size 100 gives width 90 and
                // offsets 5 and 9.5. The points are then joined in order and closed.
                float width = size * 0.9f;
                ArrayList points = new ArrayList();
                CurveFactory.addOutlinePoints(points, width, 0.5f * (size - width), (size - (width * 0.9f)) * 0.5f);
                ((Path) this.pathSource.getValue()).reset();
                Path path = (Path) this.pathSource.getValue();
                int pointCount = points.size();
                // The first point starts the contour and each later point adds a straight segment.
                // If the helper adds no points, the path stays empty after the reset.
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 8: {
                ((Path) this.pathSource.getValue()).reset();
                float width = 0.8f * size;
                // The helper appends straight into the shared Path, so the reset above must come
                // first. Size 100: width 80, x offset 10, y offset (100 − 68)/2 = 16.
                BrushFactory.addWideOutline(width, 0.5f * (size - width), (size - (width * 0.85f)) * 0.5f, (Path) this.pathSource.getValue());
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 9:
                // A closed box from (10,15) to (90,70) whose bottom edge dips to a point at
                // (50,85), between x = 40 and 60.
                getPathSix().reset();
                getPathSix().moveTo(size * 0.1f, size * 0.15f);
                getPathSix().lineTo(size * 0.9f, size * 0.15f);
                getPathSix().lineTo(size * 0.9f, size * 0.7f);
                getPathSix().lineTo(size * 0.6f, size * 0.7f);
                getPathSix().lineTo(size * 0.5f, size * 0.85f);
                getPathSix().lineTo(size * 0.4f, size * 0.7f);
                getPathSix().lineTo(size * 0.1f, size * 0.7f);
                getPathSix().close();
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            case 10: {
                ((Path) this.pathSource.getValue()).reset();
                float width = size * 0.8f;
                // The helper builds the outline at the origin, and offset then shifts the whole
                // path. Size 100 gives width 80 and a shift of (10, (100 − 75)/2 = 12.5).
                BrushFactory.addOutlineAtOrigin((Path) this.pathSource.getValue(), width);
                ((Path) this.pathSource.getValue()).offset(0.5f * (size - width), (size - (0.9375f * width)) * 0.5f);
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 11: {
                float width = 0.84f * size;
                float height = width * 0.8f;
                ArrayList points = new ArrayList();
                // Size 100: width 84 and height 67.2, centred by offsets 8 and 16.4. The points
                // are joined and closed as in kind 7.
                BrushFactory.addBoxPoints(points, width, height, 0.5f * (size - width), 0.5f * (size - height));
                ((Path) this.pathSource.getValue()).reset();
                Path path = (Path) this.pathSource.getValue();
                int pointCount = points.size();
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 12: {
                float width = 0.8f * size;
                float height = 0.86f * width;
                ArrayList points = new ArrayList();
                // Size 100: width 80, height 68.8, extra argument 0.18 × 68.8 = 12.384, and
                // offsets 10 and 15.6.
                BrushFactory.addInsetBoxPoints(points, width, height, 0.18f * height, 0.5f * (size - width), 0.5f * (size - height));
                ((Path) this.pathSource.getValue()).reset();
                Path path = (Path) this.pathSource.getValue();
                int pointCount = points.size();
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 13: {
                float width = size * 0.8f;
                ((Path) this.pathSource.getValue()).reset();
                // Size 100: width 80, offsets 10 and (100 − 76)/2 = 12.
                BrushFactory.addSquarishOutline(width, 0.5f * (size - width), (size - (0.95f * width)) * 0.5f, (Path) this.pathSource.getValue());
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 14: {
                float width = size * 0.8f;
                ((Path) this.pathSource.getValue()).reset();
                // Size 100: width 80, offsets 10 and (100 − 74)/2 = 13.
                BrushFactory.addNearSquareOutline(width, 0.5f * (size - width), (size - (width * 0.925f)) * 0.5f, (Path) this.pathSource.getValue());
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 15:
                ((Path) this.pathSource.getValue()).reset();
                ((Path) this.pathSource.getValue()).moveTo(size * 0.1f, size * 0.35f);
                ((Path) this.pathSource.getValue()).lineTo(size * 0.4f, size * 0.65f);
                ((Path) this.pathSource.getValue()).lineTo(size * 0.9f, size * 0.65f);
                // An open bent line from (10,35) down to (40,65) and then across to (90,65),
                // stroked 3 units wide.
                this.strokePaint.setStrokeWidth(size * 0.03f);
                return;
            case 16: {
                // Uses the inherited centerY, so the shape follows the vertical centre rather than
                // a fraction of size. With size 100 and centerY 50: depth 22, top 28, bottom 72,
                // tipStart 68. The outline runs (10,28) to (68,28), out to the point (90,50), back
                // to (68,72), to (10,72), in to the notch (25.4,50), then closes.
                float depth = 0.22f * size;
                float left = 0.1f * size;
                float top = this.centerY - depth;
                float right = 0.9f * size;
                float bottom = this.centerY + depth;
                getPathSeven().reset();
                getPathSeven().moveTo(left, top);
                float tipStart = right - depth;
                getPathSeven().lineTo(tipStart, top);
                getPathSeven().lineTo(right, this.centerY);
                getPathSeven().lineTo(tipStart, bottom);
                getPathSeven().lineTo(left, bottom);
                getPathSeven().lineTo((depth * 0.7f) + left, this.centerY);
                getPathSeven().close();
                this.strokePaint.setStrokeWidth(size * 0.03f);
                return;
            }
            case 17: {
                float width = 0.8f * size;
                float offset = (size - width) * 0.5f;
                ArrayList points = new ArrayList();
                // A square box of width 0.8 × size with equal offsets. Size 100 gives width 80,
                // offset 10 and extra argument 0.5 × 80 × 1.125 = 45. Points go through
                // getPathEight, the same object as the shared value.
                BrushFactory.addBoxPointsWithDepth(points, width, width, 0.5f * width * 1.125f, offset, offset);
                getPathEight().reset();
                int pointCount = points.size();
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        getPathEight().moveTo(point.x, point.y);
                    } else {
                        getPathEight().lineTo(point.x, point.y);
                    }
                }
                getPathEight().close();
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 18: {
                ((Path) this.pathSource.getValue()).reset();
                float width = size * 0.9f;
                // Size 100: width 90, offsets 5 and (100 − 66.6)/2 = 16.7.
                BrushFactory.addFlatOutline(width, 0.5f * (size - width), (size - (width * 0.74f)) * 0.5f, (Path) this.pathSource.getValue());
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 19: {
                // A rectangle with its top-left and bottom-right corners cut diagonally by 0.13 ×
                // size. Size 100 gives corners (23,23), (90,23), (90,64), (77,77), (10,77) and
                // (10,36).
                float cut = 0.13f * size;
                float left = 0.1f * size;
                float top = 0.23f * size;
                float right = 0.9f * size;
                float bottom = size * 0.77f;
                getPathNine().reset();
                getPathNine().moveTo(left + cut, top);
                getPathNine().lineTo(right, top);
                getPathNine().lineTo(right, bottom - cut);
                getPathNine().lineTo(right - cut, bottom);
                getPathNine().lineTo(left, bottom);
                getPathNine().lineTo(left, top + cut);
                getPathNine().close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 20: {
                RectF rect = new RectF(size * 0.1f, 0.23f * size, size * 0.9f, size * 0.77f);
                // The same outline as kind 19, but with the cut at half the box height. Two closed
                // triangles then sit in the cut corners, with legs shrunk by 10% of the height and
                // by the stroke width, so they stay inside the cut. Size 100: box 10,23 to 90,77,
                // height 54, cut 27, stroke 2, corner = 27 − 5.4 − 2 = 19.6.
                float cut = rect.height() * 0.5f;
                float strokeWidth = size * 0.02f;
                getPathTen().reset();
                getPathTen().moveTo(rect.left + cut, rect.top);
                getPathTen().lineTo(rect.right, rect.top);
                getPathTen().lineTo(rect.right, rect.bottom - cut);
                getPathTen().lineTo(rect.right - cut, rect.bottom);
                getPathTen().lineTo(rect.left, rect.bottom);
                getPathTen().lineTo(rect.left, rect.top + cut);
                getPathTen().close();
                float corner = (cut - (rect.height() * 0.1f)) - strokeWidth;
                getPathTen().moveTo(rect.right, rect.bottom - corner);
                getPathTen().lineTo(rect.right, rect.bottom);
                getPathTen().lineTo(rect.right - corner, rect.bottom);
                getPathTen().close();
                getPathTen().moveTo(rect.left, rect.top + corner);
                getPathTen().lineTo(rect.left, rect.top);
                getPathTen().lineTo(rect.left + corner, rect.top);
                getPathTen().close();
                this.strokePaint.setStrokeWidth(strokeWidth);
                return;
            }
            case 21: {
                getPathEleven().reset();
                float left = size * 0.1f;
                float top = size * 0.3f;
                float right = size * 0.9f;
                float bottom = size * 0.7f;
                float height = bottom - top;
                // Size 100 gives height 40 and radius 4; the right-hand corners are rounded with
                // quadratic curves of that radius.
                float radius = 0.1f * height;
                getPathEleven().moveTo(left + (height * 0.5f), bottom);
                // The arc sweeps 180 degrees clockwise from 90 (bottom) through 180 to 270 (top)
                // of the left square. It starts where moveTo left the pen, so arcTo adds no
                // joining segment, and the left end becomes a half circle.
                getPathEleven().arcTo(new RectF(left, top, left + height, bottom), 90.0f, 180.0f);
                getPathEleven().lineTo(right - radius, top);
                getPathEleven().quadTo(right, top, right, top + radius);
                getPathEleven().lineTo(right, bottom - radius);
                getPathEleven().quadTo(right, bottom, right - radius, bottom);
                getPathEleven().close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 22: {
                float left = size * 0.1f;
                float top = size * 0.3f;
                float right = size * 0.9f;
                float bottom = size * 0.7f;
                float height = bottom - top;
                // A pill shape: the radius is half the height, so both ends are half circles. Size
                // 100 gives height 40, radius 20, and straight edges from x 30 to 70.
                float radius = height * 0.5f;
                getPathTwelve().reset();
                getPathTwelve().moveTo(left + radius, bottom);
                getPathTwelve().arcTo(new RectF(left, top, left + height, bottom), 90.0f, 180.0f);
                getPathTwelve().lineTo(right - radius, top);
                // Sweeps from 270 (top) through 0 to 90 (bottom). close then runs the bottom edge
                // back to the start point.
                getPathTwelve().arcTo(new RectF(right - height, top, right, bottom), 270.0f, 180.0f);
                getPathTwelve().close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 23: {
                float width = 0.8f * size;
                ((Path) this.pathSource.getValue()).reset();
                // Size 100: width 80, offsets 10 and (100 − 70.4)/2 = 14.8.
                BrushFactory.addBroadOutline(width, 0.5f * (size - width), (size - (width * 0.88f)) * 0.5f, (Path) this.pathSource.getValue());
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            case 24: {
                float height = size * 0.8f;
                // Height is fixed at 0.8 × size and width is derived from it. Size 100 gives
                // height 80, width 69.28, and offsets 15.36 and 10.
                float width = 0.866f * height;
                ArrayList points = new ArrayList();
                BrushFactory.addHexagonPoints(points, width, height, 0.5f * (size - width), 0.5f * (size - height));
                ((Path) this.pathSource.getValue()).reset();
                Path path = (Path) this.pathSource.getValue();
                int pointCount = points.size();
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 25: {
                // A square of 0.74 × size centred on both axes. Size 100 gives side 74 with both
                // offsets 13.
                float width = size * 0.74f;
                float offset = (size - width) * 0.5f;
                ArrayList points = new ArrayList();
                BrushFactory.addSquarePoints(points, width, width, offset, offset);
                ((Path) this.pathSource.getValue()).reset();
                Path path = (Path) this.pathSource.getValue();
                int pointCount = points.size();
                for (int index = 0; index < pointCount; index++) {
                    PointF point = (PointF) points.get(index);
                    if (index == 0) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                path.close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 26: {
                RectF rect = new RectF(size * 0.1f, 0.23f * size, size * 0.9f, size * 0.77f);
                // A box with only the top-right corner cut, by half its height. Size 100 gives
                // corners (10,23), (63,23), (90,50), (90,77) and (10,77).
                float cut = rect.height() * 0.5f;
                getPathThirteen().reset();
                getPathThirteen().moveTo(rect.left, rect.top);
                getPathThirteen().lineTo(rect.right - cut, rect.top);
                getPathThirteen().lineTo(rect.right, rect.top + cut);
                getPathThirteen().lineTo(rect.right, rect.bottom);
                getPathThirteen().lineTo(rect.left, rect.bottom);
                getPathThirteen().close();
                this.strokePaint.setStrokeWidth(size * 0.04f);
                return;
            }
            case 27: {
                RectF rect = new RectF(0.1f * size, 0.23f * size, 0.9f * size, size * 0.77f);
                // Only the bottom-right corner is cut, with one filler triangle there sized as in
                // kind 20. Size 100 gives cut 27 and corner 19.6.
                float cut = rect.height() * 0.5f;
                float strokeWidth = size * 0.02f;
                getPathFourteen().reset();
                getPathFourteen().moveTo(rect.left, rect.top);
                getPathFourteen().lineTo(rect.right, rect.top);
                getPathFourteen().lineTo(rect.right, rect.bottom - cut);
                getPathFourteen().lineTo(rect.right - cut, rect.bottom);
                getPathFourteen().lineTo(rect.left, rect.bottom);
                getPathFourteen().close();
                float corner = (cut - (rect.height() * 0.1f)) - strokeWidth;
                getPathFourteen().moveTo(rect.right, rect.bottom - corner);
                getPathFourteen().lineTo(rect.right, rect.bottom);
                getPathFourteen().lineTo(rect.right - corner, rect.bottom);
                getPathFourteen().close();
                this.strokePaint.setStrokeWidth(strokeWidth);
                return;
            }
            case 28: {
                // Centred on the inherited centerX and centerY rather than on fractions of size.
                // Size 100: outer radius 40, inner 40 − 8.4 = 31.6.
                float outerRadius = size * 0.4f;
                ((Path) this.pathSource.getValue()).reset();
                float innerRadius = outerRadius - (0.21f * outerRadius);
                BrushFactory.addRadialPath((Path) this.pathSource.getValue(), 1, false, centerX, this.centerY, innerRadius, innerRadius, outerRadius, outerRadius);
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
            default: {
                // The same call as kind 28, but with 2 as the second argument and a thinner ring.
                // Size 100 gives outer 40 and inner 40 − 6.8 = 33.2.
                float outerRadius = size * 0.4f;
                ((Path) this.pathSource.getValue()).reset();
                float innerRadius = outerRadius - (0.17f * outerRadius);
                BrushFactory.addRadialPath((Path) this.pathSource.getValue(), 2, false, centerX, this.centerY, innerRadius, innerRadius, outerRadius, outerRadius);
                this.strokePaint.setStrokeWidth(size * 0.02f);
                return;
            }
        }
    }

    // Every accessor returns the same lazily created path.
    public Path getPathOne() {
        return (Path) this.pathSource.getValue();
    }

    /**
     * Like each numbered accessor, this only casts pathSource's value to Path. It is valid only
     * for kinds whose value is a Path, not for kind 3.
     */
    public Path getPathTwo() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathThree() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathFour() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathFive() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathSix() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathSeven() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathEight() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathNine() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathTen() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathEleven() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathTwelve() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathThirteen() {
        return (Path) this.pathSource.getValue();
    }

    public Path getPathFourteen() {
        return (Path) this.pathSource.getValue();
    }
}
