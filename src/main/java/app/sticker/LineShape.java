/*
 * A resizable item drawn from paths, with a fill and a stroke drawn in the item's own frame. draw
 * sets up translation, rotation, scale and flip, then drawMode picks fill, stroke or both, the
 * default being both. Each pass prefers its own prepared path, fillPath or strokePath, and falls
 * back to the shared path from pathHolder. The stroke width and its dash effect both come from
 * strokeStyle and are set together at construction and in setWidthLevel. Subclasses build the
 * paths through onReset and are told apart by type checks for flipping, cropping and shadow
 * support.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import brush.BrushFactory;
import app.paint.ColorAlpha;
import app.filter.ui.ContainerSize;
import app.icons2.PathShape;
import app.icons2.SingleHandleShape;
import app.lazy.LazyValue;
import app.paint.PaintState;
import app.shape2.SimpleShape;

public abstract class LineShape extends ResizableItem {
    public final LazyValue pathHolder;
    /**
     * When non-null it is drawn instead of the shared path in drawStroke; fillPath plays the same
     * part in drawFill.
     */
    public Path strokePath;
    public Path fillPath;
    /**
     * Color and alpha applied to fillPaint at every fill pass.
     */
    public final ColorAlpha fillStyle;
    public final PaintState strokeStyle;
    /**
     * Must be assigned before getLineMetrics or setLineSpacing is called, or they throw.
     */
    public StrokeStyle lineSpacing;
    public final ArrayList modes;
    // the draw modes offered in the mode picker
    public final ArrayList elements;
    public boolean flag;
    /**
     * Values 0, 1 and 2 select fill only, stroke only, or fill then stroke; any other value draws
     * nothing.
     */
    public int drawMode;

    public LineShape(ContainerSize containerSize, float scale, float referenceSize, PointF centerPtR) {
        super(containerSize, scale, referenceSize, centerPtR);
        pathHolder = new LazyValue(new ObjectSupplier(0));
        // Fill and stroke together is the starting draw mode.
        drawMode = 2;
        modes = new ArrayList();
        // Both fields name one list, so an entry added through either is seen through the other.
        elements = modes;
        ColorAlpha colorAlpha = new ColorAlpha();
        colorAlpha.color = -1579167;
        colorAlpha.alpha = 255;
        fillStyle = colorAlpha;
        // getMinSize is an overridable call made while the subclass is still being constructed, so
        // its implementation must not rely on the subclass's own fields.
        strokeStyle = new PaintState(2, referenceSize * getMinSize());
        StrokeStyle lineStyle = (StrokeStyle) strokeStyle.style;
        strokePaint.setStrokeWidth(lineStyle.width);
        // The dash pattern is built from the width, so it must be rebuilt whenever the width
        // changes, as setWidthLevel does.
        strokePaint.setPathEffect(BrushFactory.dashEffect(strokeStyle.level, lineStyle.width));
        initModes();
    }

    /**
     * The three entries match the drawMode values; subclasses can override to offer fewer or other
     * modes.
     */
    public void initModes() {
        modes.add(0);
        modes.add(1);
        modes.add(2);
    }

    public void setLineSpacing(int level) {
        StrokeStyle lm = getLineMetrics();
        lm.setLevel(level);
    }

    /**
     * Width and dash effect are updated together, so a new width never runs with an effect built
     * for the old one.
     */
    public void setWidthLevel(int level) {
        PaintState style = strokeStyle;
        StrokeStyle lineStyle = (StrokeStyle) style.style;
        lineStyle.setLevel(level);
        strokePaint.setStrokeWidth(lineStyle.width);
        strokePaint.setPathEffect(BrushFactory.dashEffect(style.level, ((StrokeStyle) style.style).width));
    }

    @Override
    public void draw(Canvas canvas, boolean flag) {
        float scale = getScale();
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate((float) rotation);
        // A negative factor mirrors the drawing: with scale 2 and flipX set the canvas scales by
        // (-2, 2).
        canvas.scale(scale * ((float) (flipX ? -1 : 1)), scale * ((float) (flipY ? -1 : 1)));
        switch (drawMode) {
            case 0:
                drawFill(canvas, flag);
                break;
            case 1:
                drawStroke(canvas, flag);
                break;
            case 2:
                // Fill is drawn first so the stroke lies on top of its edge.
                drawFill(canvas, flag);
                drawStroke(canvas, flag);
                break;
        }
        canvas.restore();
    }

    public final void drawFill(Canvas canvas, boolean flag) {
        Paint fillPaint = this.fillPaint;
        // With flag set, a copy of the paint receives the color, leaving the shared fillPaint
        // unchanged.
        if (flag) {
            fillPaint = new Paint(fillPaint);
        }
        fillPaint.setColor(fillStyle.color);
        fillPaint.setAlpha(fillStyle.alpha);
        // The local name holds fillPath; it takes priority over the shared path, and with both
        // null nothing is drawn.
        Path strokePath = fillPath;
        Path basePath = getPath();
        if (strokePath != null) {
            canvas.drawPath(strokePath, fillPaint);
        } else if (basePath != null) {
            canvas.drawPath(basePath, fillPaint);
        }
    }

    public final void drawStroke(Canvas canvas, boolean flag) {
        Paint strokePaint = this.strokePaint;
        if (flag) {
            strokePaint = new Paint(strokePaint);
        }
        // Only the color is set here; alpha, width and dash stay as they are on the paint.
        strokePaint.setColor(strokeStyle.color);
        Path strokePath = this.strokePath;
        Path basePath = getPath();
        if (strokePath != null) {
            canvas.drawPath(strokePath, strokePaint);
        } else if (basePath != null) {
            canvas.drawPath(basePath, strokePaint);
        }
    }

    /**
     * Builds the paths from the current size and style.
     */
    public void buildPath() {
        onReset();
    }

    /**
     * Called after flag was toggled; the paths are rebuilt.
     */
    public void onFlipChanged() {
        onReset();
    }

    public final Path getPath() {
        return (Path) pathHolder.get();
    }

    /**
     * Handle positions on a given rect; each of these six getters returns a new PointF, so callers
     * can keep or alter it freely.
     */
    public final PointF getBottomRight(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.right, boundsShown.bottom);
    }

    public final PointF getTopRight(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.right, boundsShown.top);
    }

    public final PointF getBottomCenter(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.centerX(), boundsShown.bottom);
    }

    public final PointF getTopCenter(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.centerX(), boundsShown.top);
    }

    public final PointF getLeftCenter(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.left, boundsShown.centerY());
    }

    public final PointF getRightCenter(RectF boundsShown) {
        Intrinsics.checkNotNullParameter(boundsShown, "boundsShown");
        return new PointF(boundsShown.right, boundsShown.centerY());
    }

    public final StrokeStyle getLineMetrics() {
        StrokeStyle strokeStyle = lineSpacing;
        if (strokeStyle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLineSpacing");
            throw null;
        }
        return strokeStyle;
    }

    /**
     * True only for PathShape instances; canFlipVertically gives the same answer.
     */
    public boolean isHandleType() {
        return this instanceof PathShape;
    }

    public boolean canFlipVertically() {
        return isHandleType();
    }

    /**
     * Horizontal flip is offered to every subclass except SingleHandleShape.
     */
    public boolean canFlipHorizontally() {
        return !(this instanceof SingleHandleShape);
    }

    public boolean isCroppable() {
        return !(this instanceof PathShape);
    }

    public boolean supportsShadow() {
        return !(this instanceof SimpleShape);
    }

    @Override
    public int getType() {
        return 3;
    }
}
