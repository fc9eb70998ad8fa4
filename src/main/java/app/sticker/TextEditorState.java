package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import app.filter.ui.ContainerSize;
import app.filter.ui.Size2;
import app.paint.ColorAlpha;
import app.paint.PaintState;

/**
 * A shape item (type 4) of the shape styles. Subclasses size themselves in onPrepare, list their
 * handles in onRelease, list their draw modes in initModes, build their paths in onReset and draw
 * them in drawBody (fill) and drawOutline (stroke), in local units around the centre.
 */
public abstract class TextEditorState extends LineShape {
    // the names the shape subclasses use for the state kept by the item chain
    public final PointF center = centerPt;
    public final PointF position = centerPt;
    public final ArrayList<Integer> handles = pointList;
    public final ArrayList<Integer> handleIds = pointList;
    public final float baseSize = referenceSize;
    public final float unit = referenceSize;
    public final Size2 handleSize = minBounds;
    public final PaintState paintState = strokeStyle;
    public final ColorAlpha fillState = fillStyle;
    public final Paint paint = strokePaint;
    public final Size2 outerSize = size;
    public final Size2 innerSize = new Size2();
    // the paths a subclass builds for its body, its handle and its tip
    public Path shapePath;
    public Path handlePath;
    public Path tipPath;
    public Path framePath;
    public boolean closed;
    public boolean thickOutline;

    public TextEditorState(ContainerSize containerSize, float scale, float referenceSize, PointF centerPtR) {
        super(containerSize, scale, referenceSize, centerPtR);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void onReset() {
        buildPath();
    }

    @Override
    public void draw(Canvas canvas, boolean flag) {
        float scale = getScale();
        canvas.save();
        canvas.translate(centerPt.x, centerPt.y);
        canvas.rotate((float) rotation);
        canvas.scale(scale * ((float) (flipX ? -1 : 1)), scale * ((float) (flipY ? -1 : 1)));
        // As the colour, transparency and width bars read it: 0 is the line in the stroke colour,
        // 1 the body in the fill colour.
        switch (drawMode) {
            case 0:
                drawOutline(canvas, flag);
                break;
            case 1:
                drawBody(canvas, flag);
                break;
            case 2:
                drawBody(canvas, flag);
                drawOutline(canvas, flag);
                break;
        }
        canvas.restore();
    }

    /**
     * The body in the fill colour: shapePath (filled when closed, else drawn as a line of the
     * stroke width), or else the fill path.
     */
    public void drawBody(Canvas canvas, boolean flag) {
        if (shapePath == null) {
            drawFill(canvas, flag);
            return;
        }
        Paint fillPaint = flag ? new Paint(this.fillPaint) : this.fillPaint;
        fillPaint.setStyle(isClosedShape() ? Paint.Style.FILL : Paint.Style.STROKE);
        fillPaint.setStrokeWidth(((StrokeStyle) strokeStyle.style).width);
        fillPaint.setColor(fillStyle.color);
        fillPaint.setAlpha(fillStyle.alpha);
        canvas.drawPath(shapePath, fillPaint);
    }

    /**
     * The stroked part: shapePath, else the stroke path.
     */
    public void drawOutline(Canvas canvas, boolean flag) {
        if (shapePath == null) {
            drawStroke(canvas, flag);
            return;
        }
        Paint strokePaint = flag ? new Paint(this.strokePaint) : this.strokePaint;
        strokePaint.setColor(strokeStyle.color);
        strokePaint.setAlpha(strokeStyle.alpha);
        strokePaint.setStrokeWidth(((StrokeStyle) strokeStyle.style).width);
        canvas.drawPath(shapePath, strokePaint);
    }

    /**
     * Back to the size, scale, rotation and flips of a new item.
     */
    public void reset() {
        onPrepare();
        userScale = 1.0f;
        rotation = 0;
        flipX = false;
        flipY = false;
        updateBounds();
    }

    /**
     * Rebuilds what follows the size: the paths.
     */
    public void updateBounds() {
        onReset();
        onHandleMoved(mode);
    }

    /**
     * 0 draws the stroke, 1 the fill, 2 both.
     */
    public void setFillMode(int mode) {
        drawMode = mode;
    }

    /**
     * The stroke width level; shapes whose paths follow the width rebuild them.
     */
    public void setLetterSpacing(int level) {
        setWidthLevel(level);
        onReset();
    }

    public boolean isClosedShape() {
        return closed;
    }

    // whether the hint marks the anchor of the shape
    public boolean canHint() {
        return true;
    }

    // whether the shape is a straight line
    public boolean isFlat() {
        return false;
    }

    public boolean keepsAspectRatio() {
        return true;
    }

    public boolean hasCustomDraw() {
        return false;
    }

    /**
     * Called after a handle drag changed the size.
     */
    public void onHandleMoved(int handle) {
    }

    /**
     * Whether the shape has a border whose width can be set: the shapes that keep line metrics
     * (footer action 6 opens their bar).
     */
    public boolean hasBorder() {
        return lineSpacing != null;
    }
}
