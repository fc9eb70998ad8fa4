/*
 * Builds, draws and hit-tests a shape whose body is four units wide and one unit high. It is drawn
 * as a line made from CurveFactory points, a second line stroked wider, and two filled right-angle
 * corner marks. The constructor's variant picks one of three geometries (0, 1, or any other
 * value), and every overridden method switches on it. onPrepare sets size, handleSize and the
 * stroke style; onReset, setWidthLevel and setLineSpacing turn those values and getLineMetrics()
 * into mainPath, outlinePath, shapePath and boundsPath, so they must run again after any input
 * changes. drawBody paints the stored paths, while containsPoint rebuilds the same geometry at
 * getScale() instead of reading them.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import app.crop.PoolFactory;
import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.geometry.CurveFactory;
import app.lazy.LazyValue;
import app.paint.PaintState;
import app.sticker.StrokeStyle;
import app.util.AppUtils;

/**
 * Variants 0 and 1 share one structure that differs only in the CurveFactory call. Every other
 * value uses frame points plus the buildFrame, buildGuide and buildArrow helpers.
 */
public final class CalloutShape extends HandledShape {

    /**
     * Fixed at construction. Methods test for 0 and 1 and treat every other value alike, though
     * the constructor gives 2 its own pool numbers and setup order.
     */
    public final int variant;
    /**
     * Holds the filled corner marks. getBodyPath, getHandlePath and getFramePath all read it
     * through the same getValue() call.
     */
    public final LazyValue shapePath;
    /**
     * Holds the second line, which drawBody strokes wider than mainPath.
     */
    public final LazyValue outlinePath;
    // the stroked line and the outer selection box, built by onReset
    public Path mainPath;
    /**
     * Its half-extents equal those of the drawMode 2 hit rectangle in containsPoint at scale 1, so
     * what is drawn and what is hit-tested agree.
     */
    public Path boundsPath;

    /**
     * Each branch must assign both final LazyValue fields before its setup calls, because
     * setWidthLevel and onReset read them through getValue().
     */
    public CalloutShape(ContainerSize containerSize, float width, float height, PointF center, int variant) {
        super(containerSize, width, height, center);
        this.variant = variant;
        // Variant 0 has no case here, so it shares the default branch, and its pool numbers, with
        // any unlisted value.
        switch (variant) {
            case 1:
                PoolFactory pool1 = new PoolFactory(18);
                shapePath = new LazyValue(pool1);
                PoolFactory pool2 = new PoolFactory(19);
                outlinePath = new LazyValue(pool2);

                // drawBody sets both of its paints from paintState.color, and fillState is not
                // read anywhere else in this class.
                setFillMode(0);
                // Opaque ARGB black for the stroke colour; the fill below is white at alpha 80.
                paintState.color = (int) 0xFF000000;
                fillState.color = (int) 0xFFFFFFFF;
                fillState.alpha = 80;
                // Variant 1 reaches its own case of setWidthLevel, which calls onReset and so
                // builds every path, mainPath included.
                setWidthLevel(40);
                return;
            case 2:
                PoolFactory pool3 = new PoolFactory(23);
                shapePath = new LazyValue(pool3);
                PoolFactory pool4 = new PoolFactory(24);
                outlinePath = new LazyValue(pool4);

                setFillMode(0);
                paintState.color = (int) 0xFF000000;
                fillState.color = (int) 0xFFFFFFFF;
                fillState.alpha = 80;
                // Variant 2 reaches the default branch of setWidthLevel, which refreshes the frame,
                // guide and bounds but never mainPath. So the superclass setter is called
                // directly, and rebuildPaths then builds all four paths, mainPath included.
                super.setWidthLevel(40);
                onReset();
                return;
            default:
                PoolFactory pool5 = new PoolFactory(16);
                shapePath = new LazyValue(pool5);
                PoolFactory pool6 = new PoolFactory(17);
                outlinePath = new LazyValue(pool6);

                setFillMode(0);
                paintState.color = (int) 0xFF000000;
                fillState.color = (int) 0xFFFFFFFF;
                fillState.alpha = 80;
                // For variant 0 this setWidthLevel call also rebuilds every path. Any value other
                // than 0, 1 or 2 goes through the default branch of setWidthLevel instead.
                setWidthLevel(40);
        }
    }

    /**
     * All sizes derive from getMinSize() * baseSize. The body is four units wide and one unit high.
     * For baseSize 1000: displayScale is 100, the body is 400×100, the unit is 100×100, and the
     * stroke width ranges from 0.2 to 2.
     */
    @Override
    public final void onPrepare() {
        switch (variant) {
            case 0:
                // getMinSize() returns 0.1 for every variant, so displayScale is always a tenth of
                // baseSize.
                float displayScale = getMinSize() * baseSize;
                Size2 body = size;
                // handleSize becomes a one-unit square, and onReset and the build helpers take
                // their insets and corner lengths from it.
                body.width = 4 * displayScale;
                body.height = displayScale;
                Size2 unit = handleSize;
                unit.width = displayScale;
                unit.height = displayScale;
                // A fresh StrokeStyle replaces lineSpacing on every call, so any level chosen
                // earlier is discarded and the starting level applies again.
                StrokeStyle strokeStyle = new StrokeStyle();
                strokeStyle.base = 0.02f * displayScale;
                strokeStyle.step = 0.002f * displayScale;
                strokeStyle.setLevel(30);
                lineSpacing = strokeStyle;
                return;
            case 1:
                float displayScale1 = getMinSize() * baseSize;
                Size2 body1 = size;
                body1.width = 4 * displayScale1;
                body1.height = displayScale1;
                Size2 unit1 = handleSize;
                unit1.width = displayScale1;
                unit1.height = displayScale1;
                StrokeStyle strokeStyle1 = new StrokeStyle();
                strokeStyle1.base = 0.02f * displayScale1;
                strokeStyle1.step = 0.002f * displayScale1;
                strokeStyle1.setLevel(30);
                lineSpacing = strokeStyle1;
                return;
            // Same sizes as variants 0 and 1; only the starting level passed to setLevel differs,
            // 20 instead of 30.
            default:
                float displayScale2 = getMinSize() * baseSize;
                Size2 body2 = size;
                body2.width = 4 * displayScale2;
                body2.height = displayScale2;
                Size2 unit2 = handleSize;
                unit2.width = displayScale2;
                unit2.height = displayScale2;
                StrokeStyle strokeStyle2 = new StrokeStyle();
                strokeStyle2.base = 0.02f * displayScale2;
                strokeStyle2.step = 0.002f * displayScale2;
                strokeStyle2.setLevel(20);
                lineSpacing = strokeStyle2;
                return;
        }
    }

    /**
     * Fills handles with the same six ids in the same order for every variant. Clearing first
     * keeps repeated calls from adding duplicates.
     */
    @Override
    public final void onRelease() {
        switch (variant) {
            case 0:
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                return;
            case 1:
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                return;
            default:
                handles.clear();
                handles.add(1);
                handles.add(2);
                handles.add(3);
                handles.add(4);
                handles.add(5);
                handles.add(0);
                return;
        }
    }

    /**
     * Same value for all variants; onPrepare multiplies it by baseSize to get the unit length.
     */
    @Override
    public final float getMinSize() {
        switch (variant) {
            case 0:
                return 0.1f;
            case 1:
                return 0.1f;
            default:
                return 0.1f;
        }
    }

    /**
     * Reads size, handleSize and the stroke width, so it has to run again after any of them
     * changes. paintState.style must be a StrokeStyle, or the casts throw ClassCastException.
     */
    @Override
    public final void onReset() {
        // Variants 0 and 1 build every path inline. The default branch builds only mainPath here
        // and hands the other paths to the three helpers.
        switch (variant) {
            case 0: {
                float unit = handleSize.height;
                float strokeWidth = ((StrokeStyle) paintState.style).width;
                ArrayList mainPoints = new ArrayList();
                ArrayList outlinePoints = new ArrayList();
                float width = size.width;
                float height = size.height;
                // The inset argument adds twice the corner inset, the stroke inset and the corner
                // length used for the marks below. For unit 100 and stroke 2 that is 12 + 1.6 + 26
                // = 39.6. The last two arguments put the origin at the body's centre.
                CurveFactory.addPrimaryPoints(mainPoints, outlinePoints, width, height, getPrimaryExtent() * 0.5f, (unit * 0.06f * 2) + (1.6f * strokeWidth * 0.5f) + ((unit * 0.24f) + strokeWidth), width * (-0.5f), (-0.5f) * height);
                // mainPath is created once and then reused, and reset() clears its previous
                // contours before the new points are added.
                Path main = mainPath;
                if (main == null) {
                    main = new Path();
                }
                mainPath = main;
                main.reset();
                int count = mainPoints.size();
                for (int i = 0; i < count; i++) {
                    Object item = mainPoints.get(i);
                    PointF point = (PointF) item;
                    // Indices 0 and 3 each start a new contour. The points therefore form two
                    // separate lines, 0 to 2 and 3 onward, with no segment joining point 2 to
                    // point 3.
                    if (i == 0 || i == 3) {
                        Path path = mainPath;
                        path.moveTo(point.x, point.y);
                    } else {
                        Path path = mainPath;
                        path.lineTo(point.x, point.y);
                    }
                }

                // The outline gets the same two-contour split at indices 0 and 3 as mainPath.
                Path outlinePathOut = (Path) outlinePath.getValue();
                outlinePathOut.reset();
                int outlineCount = outlinePoints.size();
                for (int i = 0; i < outlineCount; i++) {
                    Object item = outlinePoints.get(i);
                    PointF point = (PointF) item;
                    if (i == 0 || i == 3) {
                        outlinePathOut.moveTo(point.x, point.y);
                    } else {
                        outlinePathOut.lineTo(point.x, point.y);
                    }
                }
                // Corner marks at the top-left and bottom-right of the body
                float cornerUnit = handleSize.height;
                // Example with unit 100, stroke 2, a 400×100 body and getLineMetrics().width 5
                // (primary extent 15.2): inset 6, cornerLength 26, strokeInset 1.6, halfX 200 -
                // 7.6 = 192.4, and halfY (15.2 + 100) / 2 - 7.6 = 50.
                float inset = cornerUnit * 0.06f;
                float cornerLength = (cornerUnit * 0.24f) + ((StrokeStyle) paintState.style).width;
                float strokeInset = ((StrokeStyle) paintState.style).width * 1.6f * 0.5f;
                float halfX = size.width * 0.5f - inset - strokeInset;
                float halfY = (getPrimaryExtent() + size.height) * 0.5f - inset - strokeInset;
                float left = -halfX;
                float top = -halfY;
                float right = halfX;
                float bottom = halfY;
                // Each mark is a closed right-angle triangle, bottom-right first, with legs of
                // cornerLength. drawBody fills this shared path.
                getBodyPath().reset();
                getBodyPath().moveTo(right, bottom - cornerLength);
                getBodyPath().lineTo(right, bottom);
                getBodyPath().lineTo(right - cornerLength, bottom);
                getBodyPath().close();
                // The top-left mark mirrors the bottom-right one through the origin.
                getBodyPath().moveTo(left, top + cornerLength);
                getBodyPath().lineTo(left, top);
                getBodyPath().lineTo(left + cornerLength, top);
                getBodyPath().close();
                Path bounds = boundsPath;
                if (bounds == null) {
                    bounds = new Path();
                }
                boundsPath = bounds;
                bounds.reset();
                // Same margin as the drawMode 2 rectangle in containsPoint. In the example: 15.2 +
                // 2 + 20 = 37.2, so the margin is 18.6 and the box is ±218.6 by ±68.6.
                float primaryExtent = getPrimaryExtent() + ((StrokeStyle) paintState.style).width;
                float outerExtent = primaryExtent + (handleSize.width * 0.2f);
                float margin = outerExtent * 0.5f;
                float boundsHalfX = (size.width * 0.5f) + margin;
                float boundsLeft = -boundsHalfX;
                float boundsHalfY = margin + (size.height * 0.5f);
                float boundsTop = -boundsHalfY;
                boundsPath.moveTo(boundsLeft, boundsTop);
                boundsPath.lineTo(boundsHalfX, boundsTop);
                boundsPath.lineTo(boundsHalfX, boundsHalfY);
                boundsPath.lineTo(boundsLeft, boundsHalfY);
                boundsPath.close();
                return;
            }
            // Same steps as variant 0, using addSecondaryPoints, getSecondaryExtent and
            // getHandlePath. The two extents and the two path getters compute identical values, so
            // only the CurveFactory call differs in effect.
            case 1: {
                float unit = handleSize.height;
                float strokeWidth = ((StrokeStyle) paintState.style).width;
                ArrayList mainPoints = new ArrayList();
                ArrayList outlinePoints = new ArrayList();
                float width = size.width;
                float height = size.height;
                CurveFactory.addSecondaryPoints(mainPoints, outlinePoints, width, height, getSecondaryExtent() * 0.5f, (unit * 0.06f * 2) + (1.6f * strokeWidth * 0.5f) + ((unit * 0.24f) + strokeWidth), width * (-0.5f), (-0.5f) * height);
                Path main = mainPath;
                if (main == null) {
                    main = new Path();
                }
                mainPath = main;
                main.reset();
                int count = mainPoints.size();
                for (int i = 0; i < count; i++) {
                    Object item = mainPoints.get(i);
                    PointF point = (PointF) item;
                    if (i == 0 || i == 3) {
                        Path path = mainPath;
                        path.moveTo(point.x, point.y);
                    } else {
                        Path path = mainPath;
                        path.lineTo(point.x, point.y);
                    }
                }

                Path outlinePathOut = (Path) outlinePath.getValue();
                outlinePathOut.reset();
                int outlineCount = outlinePoints.size();
                for (int i = 0; i < outlineCount; i++) {
                    Object item = outlinePoints.get(i);
                    PointF point = (PointF) item;
                    if (i == 0 || i == 3) {
                        outlinePathOut.moveTo(point.x, point.y);
                    } else {
                        outlinePathOut.lineTo(point.x, point.y);
                    }
                }
                // Corner marks at the top-left and bottom-right of the body
                float cornerUnit = handleSize.height;
                float inset = cornerUnit * 0.06f;
                float cornerLength = (cornerUnit * 0.24f) + ((StrokeStyle) paintState.style).width;
                float strokeInset = ((StrokeStyle) paintState.style).width * 1.6f * 0.5f;
                float halfX = size.width * 0.5f - inset - strokeInset;
                float halfY = (getSecondaryExtent() + size.height) * 0.5f - inset - strokeInset;
                float left = -halfX;
                float top = -halfY;
                float right = halfX;
                float bottom = halfY;
                getHandlePath().reset();
                getHandlePath().moveTo(right, bottom - cornerLength);
                getHandlePath().lineTo(right, bottom);
                getHandlePath().lineTo(right - cornerLength, bottom);
                getHandlePath().close();
                getHandlePath().moveTo(left, top + cornerLength);
                getHandlePath().lineTo(left, top);
                getHandlePath().lineTo(left + cornerLength, top);
                getHandlePath().close();
                // Identical to variant 0's box, since getSecondaryExtent equals getPrimaryExtent.
                Path bounds = boundsPath;
                if (bounds == null) {
                    bounds = new Path();
                }
                boundsPath = bounds;
                bounds.reset();
                float secondaryExtent = getSecondaryExtent() + ((StrokeStyle) paintState.style).width;
                float outerExtent = secondaryExtent + (handleSize.width * 0.2f);
                float margin = outerExtent * 0.5f;
                float boundsHalfX = (size.width * 0.5f) + margin;
                float boundsLeft = -boundsHalfX;
                float boundsHalfY = margin + (size.height * 0.5f);
                float boundsTop = -boundsHalfY;
                boundsPath.moveTo(boundsLeft, boundsTop);
                boundsPath.lineTo(boundsHalfX, boundsTop);
                boundsPath.lineTo(boundsHalfX, boundsHalfY);
                boundsPath.lineTo(boundsLeft, boundsHalfY);
                boundsPath.close();
                return;
            }
            // Frame points depend only on size, so only mainPath is built here; the paths that
            // depend on stroke width come from the helpers.
            default: {
                ArrayList points = new ArrayList();
                CurveFactory.addFramePoints(points, size.width, size.height, size.width * (-0.5f), size.height * (-0.5f), true);
                Path main = mainPath;
                if (main == null) {
                    main = new Path();
                }
                mainPath = main;
                main.reset();
                int count = points.size();
                for (int i = 0; i < count; i++) {
                    Object item = points.get(i);
                    PointF point = (PointF) item;
                    // Same two-contour split at indices 0 and 3 as the other variants.
                    if (i == 0 || i == 3) {
                        Path path = mainPath;
                        path.moveTo(point.x, point.y);
                    } else {
                        Path path = mainPath;
                        path.lineTo(point.x, point.y);
                    }
                }
                // These fill outlinePath, shapePath and boundsPath in turn. None reads another's
                // output or mainPath, so their order does not matter.
                buildGuide();
                buildFrame();
                buildArrow();
                return;
            }
        }
    }

    /**
     * Draws the filled marks, then mainPath at the stroke width, then outlinePath at 1.6 times
     * that width (1.4 in the default variant). With copyPaints false, the shared fillPaint and
     * strokePaint are changed in place and keep the last colour and width set here; with true,
     * only copies are changed.
     */
    @Override
    public final void drawBody(Canvas canvas, boolean copyPaints) {
        switch (variant) {
            case 0:
                Paint fill = this.fillPaint;
                if (copyPaints) {
                    fill = new Paint(fill);
                }
                Paint stroke = this.strokePaint;
                if (copyPaints) {
                    stroke = new Paint(stroke);
                }
                PaintState state = this.paintState;
                fill.setColor(state.color);
                stroke.setColor(state.color);
                // Here shapePath holds only the two corner marks.
                canvas.drawPath(getBodyPath(), fill);
                stroke.setStrokeWidth(((StrokeStyle) state.style).width);
                canvas.drawPath(mainPath, stroke);
                stroke.setStrokeWidth(((StrokeStyle) state.style).width * 1.6f);
                canvas.drawPath((Path) outlinePath.getValue(), stroke);
                return;
            case 1:
                Paint fill1 = this.fillPaint;
                if (copyPaints) {
                    fill1 = new Paint(fill1);
                }
                Paint stroke1 = this.strokePaint;
                if (copyPaints) {
                    stroke1 = new Paint(stroke1);
                }
                PaintState state1 = this.paintState;
                fill1.setColor(state1.color);
                stroke1.setColor(state1.color);
                canvas.drawPath(getHandlePath(), fill1);
                stroke1.setStrokeWidth(((StrokeStyle) state1.style).width);
                canvas.drawPath(mainPath, stroke1);
                stroke1.setStrokeWidth(((StrokeStyle) state1.style).width * 1.6f);
                canvas.drawPath((Path) outlinePath.getValue(), stroke1);
                return;
            default:
                Paint fill2 = this.fillPaint;
                if (copyPaints) {
                    fill2 = new Paint(fill2);
                }
                Paint stroke2 = this.strokePaint;
                if (copyPaints) {
                    stroke2 = new Paint(stroke2);
                }
                PaintState state2 = this.paintState;
                int color = state2.color;
                StrokeStyle strokeStyle = (StrokeStyle) state2.style;

                fill2.setColor(color);
                stroke2.setColor(state2.color);
                canvas.drawPath(getFramePath(), fill2);
                stroke2.setStrokeWidth(strokeStyle.width);
                canvas.drawPath(mainPath, stroke2);
                // A smaller multiplier than the 1.6 used by variants 0 and 1.
                stroke2.setStrokeWidth(strokeStyle.width * 1.4f);
                canvas.drawPath((Path) outlinePath.getValue(), stroke2);
                return;
        }
    }

    /**
     * The two entries match the drawMode values that containsPoint hit-tests: 0 by lines and 2 by
     * rectangle. The list is cleared first so repeated calls do not duplicate them.
     */
    @Override
    public final void initModes() {
        switch (variant) {
            case 0:
                modes.clear();
                modes.add(0);
                modes.add(2);
                return;
            case 1:
                modes.clear();
                modes.add(0);
                modes.add(2);
                return;
            default:
                modes.clear();
                modes.add(0);
                modes.add(2);
                return;
        }
    }

    /**
     * Horizontal flip is allowed in every variant; containsPoint undoes it by negating x.
     */
    @Override
    public final boolean canFlipHorizontally() {
        switch (variant) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }

    /**
     * Vertical flip is refused in every variant, though containsPoint still negates y whenever
     * flipY is set.
     */
    @Override
    public final boolean canFlipVertically() {
        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * Variants 0 and 1 rebuild all paths. The default variant reruns only buildGuide and
     * buildArrow, the two helpers that read getLineMetrics(); buildFrame reads only stroke width
     * and sizes, and mainPath only sizes.
     */
    @Override
    public final void setLineSpacing(int i) {
        switch (variant) {
            case 0:
                super.setLineSpacing(i);
                onReset();
                return;
            case 1:
                super.setLineSpacing(i);
                onReset();
                return;
            default:
                super.setLineSpacing(i);
                buildGuide();
                buildArrow();
                return;
        }
    }

    /**
     * Stroke width feeds every path in variants 0 and 1, so onReset rebuilds them all. The default
     * variant reruns the three helpers, each of which reads the stroke width, but leaves mainPath
     * alone because its frame points depend only on size.
     */
    @Override
    public final void setWidthLevel(int i) {
        switch (variant) {
            case 0:
                super.setWidthLevel(i);
                onReset();
                return;
            case 1:
                super.setWidthLevel(i);
                onReset();
                return;
            default:
                super.setWidthLevel(i);
                buildFrame();
                buildGuide();
                buildArrow();
                return;
        }
    }

    /**
     * Returns the same value as getSecondaryExtent: 2.6 stroke widths plus twice
     * getLineMetrics().width. For stroke 2 and base width 5 it is 5.2 + 10 = 15.2.
     */
    public float getPrimaryExtent() {
        return (((StrokeStyle) paintState.style).width * 2.6f) + (getLineMetrics().width * 2);
    }

    /**
     * Variant 1 uses this value wherever variant 0 uses getPrimaryExtent.
     */
    public float getSecondaryExtent() {
        return (((StrokeStyle) paintState.style).width * 2.6f) + (getLineMetrics().width * 2);
    }

    /**
     * getBodyPath, getHandlePath and getFramePath evaluate the same shapePath.getValue(), so all
     * three name the one path of corner marks.
     */
    public Path getBodyPath() {
        return (Path) shapePath.getValue();
    }

    public Path getHandlePath() {
        return (Path) shapePath.getValue();
    }

    public Path getFramePath() {
        return (Path) shapePath.getValue();
    }

    /**
     * Builds boundsPath for the default variant from an extent of 2.4 s + 2 × line width + s, plus
     * a fifth of handleSize.width, halved as the margin. For stroke 2, line width 5, unit 100 and
     * a 400×100 body: 16.8 + 20 = 36.8, so the margin is 18.4 and the box is ±218.4 by ±68.4.
     */
    public void buildArrow() {
        Path bounds = boundsPath;
        if (bounds == null) {
            bounds = new Path();
        }
        boundsPath = bounds;
        bounds.reset();
        float guideStroke = ((StrokeStyle) paintState.style).width * 2.4f;
        float secondaryExtent = ((getLineMetrics().width * 2) + guideStroke + ((StrokeStyle) paintState.style).width);
        float outerExtent = secondaryExtent + (handleSize.width * 0.2f);
        float margin = outerExtent * 0.5f;
        float halfX = margin + (size.width * 0.5f);
        float left = -halfX;
        float halfY = margin + (size.height * 0.5f);
        float top = -halfY;
        boundsPath.moveTo(left, top);
        boundsPath.lineTo(halfX, top);
        boundsPath.lineTo(halfX, halfY);
        boundsPath.lineTo(left, halfY);
        boundsPath.close();
    }

    /**
     * Fills outlinePath with a frame larger than the body by 2.4 stroke widths plus twice the line
     * width in each dimension, centred on the origin. For stroke 2 and line width 5 the extent is
     * 14.8, so a 400×100 body gets a 414.8×114.8 guide. drawMode 0 of containsPoint tests the same
     * frame, scaled.
     */
    public void buildGuide() {
        float guideStroke = ((StrokeStyle) paintState.style).width * 2.4f;
        float secondaryExtent = (guideStroke + (getLineMetrics().width * 2));
        float guideWidth = size.width + secondaryExtent;
        float guideHeight = size.height + secondaryExtent;
        ArrayList points = new ArrayList();
        CurveFactory.addFramePoints(points, guideWidth, guideHeight, guideWidth * (-0.5f), guideHeight * (-0.5f), false);
        Path outlinePathMut = (Path) outlinePath.getValue();
        outlinePathMut.reset();
        int count = points.size();
        for (int i = 0; i < count; i++) {
            Object item = points.get(i);
            PointF point = (PointF) item;
            // Same contour split at indices 0 and 3 as mainPath.
            if (i == 0 || i == 3) {
                outlinePathMut.moveTo(point.x, point.y);
            } else {
                outlinePathMut.lineTo(point.x, point.y);
            }
        }
    }

    /**
     * Writes two closed corner triangles into the shared shapePath. Insets here come from
     * handleSize.width, and halfY has no extent added. With width 100 and stroke 2: inset 5,
     * strokeInset 1, cornerLength 22, and half-extents 194 and 44 for a 400×100 body.
     */
    public void buildFrame() {
        PaintState state = this.paintState;
        float inset = handleSize.width * 0.05f;
        float strokeWidth = ((StrokeStyle) state.style).width;
        float cornerLength = strokeWidth + (handleSize.width * 0.2f);
        float strokeInset = (strokeWidth * 0.5f);
        float halfX = (size.width * 0.5f) - inset - strokeInset;
        float halfY = (size.height * 0.5f) - inset - strokeInset;
        float left = -halfX;
        float top = -halfY;
        float right = halfX;
        float bottom = halfY;
        getFramePath().reset();
        getFramePath().moveTo(right, bottom - cornerLength);
        getFramePath().lineTo(right, bottom);
        getFramePath().lineTo(right - cornerLength, bottom);
        getFramePath().close();
        getFramePath().moveTo(left, top + cornerLength);
        getFramePath().lineTo(left, top);
        getFramePath().lineTo(left + cornerLength, top);
        getFramePath().close();
    }

    /**
     * Rotation is refused for every variant.
     */
    @Override
    public final boolean isRotatable() {
        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * The point is mirrored by flipX and flipY so it can be tested against unflipped geometry.
     * That geometry is rebuilt here at getScale() rather than read from the stored paths.
     */
    @Override
    public final boolean containsPoint(PointF point, float tolerance) {
        // In drawMode 0, variants 0 and 1 test their CurveFactory lines, while the default variant
        // tests its frame and then its guide lines. drawMode 2 tests a bounds rectangle. Every
        // other drawMode, 1 included, returns false.
        switch (variant) {
            case 0:
                PointF local = toLocal(point);
                // The local point is mirrored instead of the geometry, so the unflipped points
                // built below can be used directly.
                local.x = local.x * (this.flipX ? -1 : 1);
                local.y = local.y * (this.flipY ? -1 : 1);
                switch (drawMode) {
                    case 0:
                        float scale = getScale();
                        float scaledWidth = size.width * scale;
                        float scaledHeight = size.height * scale;
                        // The middle 80 percent of the scaled body counts as a miss, so only taps
                        // near the edges reach the line tests. For a scaled 400×100 body that
                        // region is ±160 by ±40.
                        if (new RectF(-(scaledWidth * 0.4f), -(scaledHeight * 0.4f), scaledWidth * 0.4f, scaledHeight * 0.4f).contains(local.x, local.y)) {
                            return false;
                        }

                        float unit = handleSize.height;
                        float strokeWidth = ((StrokeStyle) paintState.style).width;
                        ArrayList mainPoints = new ArrayList();
                        ArrayList outlinePoints = new ArrayList();
                        // Scaled like width, height and the extent, so the whole outline keeps its
                        // proportions at getScale().
                        float inset = scale * ((unit * 0.06f * 2.0f) + (1.6f * strokeWidth * 0.5f) + ((unit * 0.24f) + strokeWidth));
                        float half = -0.5f;
                        CurveFactory.addPrimaryPoints(mainPoints, outlinePoints, scaledWidth, scaledHeight, getPrimaryExtent() * 0.5f * scale, inset, scaledWidth * half, scaledHeight * half);

                        // Walks segments from point i to point i + 1, skipping i == 2 because
                        // onReset starts a new contour at point 3. outlinePoints is read at the
                        // same indices, so it must hold at least as many points as mainPoints.
                        int last = mainPoints.size() - 1;
                        for (int i = 0; i < last; i++) {
                            if (i != 2) {
                                PointF start = (PointF) mainPoints.get(i);
                                int next = i + 1;
                                PointF end = (PointF) mainPoints.get(next);

                                if (AppUtils.isLineNearPoint(start.x, start.y, end.x, end.y, local.x, local.y, tolerance)) {
                                    return true;
                                }

                                PointF outlineStart = (PointF) outlinePoints.get(i);
                                PointF outlineEnd = (PointF) outlinePoints.get(next);

                                if (AppUtils.isLineNearPoint(outlineStart.x, outlineStart.y, outlineEnd.x, outlineEnd.y, local.x, local.y, tolerance)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    case 1:
                    default:

                        return false;
                    case 2:
                        float scale2 = getScale();
                        // Stroke plus extent plus a fifth of handleSize.width, then scaled and
                        // halved, gives the boundsPath box from onReset scaled by getScale().
                        float extent = ((StrokeStyle) paintState.style).width + (getPrimaryExtent());
                        float margin = extent + (handleSize.width * 0.2f);
                        float outerWidth = size.width + margin;
                        float halfX = scale2 * outerWidth * 0.5f;
                        float halfY = (size.height + margin) * scale2 * 0.5f;

                        return new RectF(-halfX, -halfY, halfX, halfY).contains(local.x, local.y);
                }
            case 1:
                PointF local1 = toLocal(point);
                local1.x = local1.x * (this.flipX ? -1 : 1);
                local1.y = local1.y * (this.flipY ? -1 : 1);
                switch (drawMode) {
                    case 0:
                        float scale = getScale();
                        float scaledWidth = size.width * scale;
                        float scaledHeight = size.height * scale;
                        if (new RectF(-(scaledWidth * 0.4f), -(scaledHeight * 0.4f), scaledWidth * 0.4f, scaledHeight * 0.4f).contains(local1.x, local1.y)) {
                            return false;
                        }

                        float unit = handleSize.height;
                        float strokeWidth = ((StrokeStyle) paintState.style).width;
                        ArrayList mainPoints = new ArrayList();
                        ArrayList outlinePoints = new ArrayList();
                        float inset = scale * ((unit * 0.06f * 2.0f) + (1.6f * strokeWidth * 0.5f) + ((unit * 0.24f) + strokeWidth));
                        float half = -0.5f;
                        CurveFactory.addSecondaryPoints(mainPoints, outlinePoints, scaledWidth, scaledHeight, getSecondaryExtent() * 0.5f * scale, inset, scaledWidth * half, scaledHeight * half);

                        // Same segment walk as variant 0, skipping the break between points 2 and
                        // 3.
                        int last = mainPoints.size() - 1;
                        for (int i = 0; i < last; i++) {
                            if (i != 2) {
                                PointF start = (PointF) mainPoints.get(i);
                                int next = i + 1;
                                PointF end = (PointF) mainPoints.get(next);

                                if (AppUtils.isLineNearPoint(start.x, start.y, end.x, end.y, local1.x, local1.y, tolerance)) {
                                    return true;
                                }

                                PointF outlineStart = (PointF) outlinePoints.get(i);
                                PointF outlineEnd = (PointF) outlinePoints.get(next);

                                if (AppUtils.isLineNearPoint(outlineStart.x, outlineStart.y, outlineEnd.x, outlineEnd.y, local1.x, local1.y, tolerance)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    case 1:
                    default:

                        return false;
                    case 2:
                        float scale2 = getScale();
                        float extent = ((StrokeStyle) paintState.style).width + (getSecondaryExtent());
                        float margin = extent + (handleSize.width * 0.2f);
                        float outerWidth = size.width + margin;
                        float halfX = scale2 * outerWidth * 0.5f;
                        float halfY = (size.height + margin) * scale2 * 0.5f;

                        return new RectF(-halfX, -halfY, halfX, halfY).contains(local1.x, local1.y);
                }
            default:
                PointF local2 = toLocal(point);
                local2.x *= this.flipX ? -1 : 1;
                local2.y *= this.flipY ? -1 : 1;

                switch (drawMode) {
                    case 0:
                        float scale = getScale();
                        float scaledWidth = size.width * scale;
                        float scaledHeight = size.height * scale;
                        // Same hollow centre as variants 0 and 1.
                        if (new RectF(
                                -(scaledWidth * 0.4f),
                                -(scaledHeight * 0.4f),
                                scaledWidth * 0.4f,
                                scaledHeight * 0.4f
                        ).contains(local2.x, local2.y)) {
                            return false;
                        }

                        ArrayList points = new ArrayList();
                        float half = -0.5f;
                        // The frame is rebuilt at scaled size with the same final flag that
                        // onReset uses for mainPath.
                        CurveFactory.addFramePoints(points, scaledWidth, scaledHeight, scaledWidth * half, scaledHeight * half, true);
                        int last = points.size() - 1;

                        int i = 0;
                        while (i < last) {
                            if (i != 2) {
                                PointF start = (PointF) points.get(i);
                                PointF end = (PointF) points.get(i + 1);

                                if (AppUtils.isLineNearPoint(
                                        start.x,
                                        start.y,
                                        end.x,
                                        end.y,
                                        local2.x,
                                        local2.y,
                                        tolerance
                                )) {
                                    return true;
                                }
                            }
                            i++;
                        }

                        // Outer guide frame around the body
                        float guideExtent = (((StrokeStyle) paintState.style).width * 2.4f) + (getLineMetrics().width * 2);
                        // Unlike variants 0 and 1, the extent is added to the unscaled size before
                        // scaling, which matches buildGuide's frame at scale 1.
                        float guideWidth = (size.width + guideExtent) * scale;
                        float guideHeight = (size.height + guideExtent) * scale;

                        // The list is reused for the guide points once every body segment has
                        // missed.
                        points.clear();
                        CurveFactory.addFramePoints(
                                points,
                                guideWidth,
                                guideHeight,
                                guideWidth * half,
                                guideHeight * half,
                                false
                        );
                        int lastGuide = points.size() - 1;

                        int j = 0;
                        while (j < lastGuide) {
                            // The guide frame is walked with the same skip at index 2.
                            if (j != 2) {
                                Object startItem = points.get(j);
                                PointF start = (PointF) startItem;
                                Object endItem = points.get(j + 1);
                                PointF end = (PointF) endItem;

                                if (AppUtils.isLineNearPoint(
                                        start.x,
                                        start.y,
                                        end.x,
                                        end.y,
                                        local2.x,
                                        local2.y,
                                        tolerance
                                )) {
                                    return true;
                                }
                            }
                            j++;
                        }

                        return false;
                    case 1:
                    default:

                        return false;
                    case 2:
                        float scale2 = getScale();
                        float guideExtent2 = (((StrokeStyle) paintState.style).width * 2.4f) + (getLineMetrics().width * 2);
                        // Gives the same box that buildArrow stores in boundsPath, scaled by
                        // getScale(); in that method's example this is ±218.4 by ±68.4 at scale 1.
                        float frameExtent = guideExtent2 + ((StrokeStyle) paintState.style).width;
                        float margin = frameExtent + (handleSize.width * 0.2f);

                        float halfX = (size.width + margin) * scale2 * 0.5f;
                        float halfY = (size.height + margin) * scale2 * 0.5f;

                        return new RectF(-halfX, -halfY, halfX, halfY).contains(local2.x, local2.y);
                }
        }
    }
}
