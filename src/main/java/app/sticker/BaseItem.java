/*
 * Holds the shared state of an item placed on a container: a center kept both in pixels (centerPt)
 * and as a fraction of the container size (centerRatio), a rotation in whole degrees, flip flags
 * and a scale made of two factors. syncCenter turns the ratio into pixels and syncRatio does the
 * reverse, so every center change goes through one of them to keep both forms in step.
 * updateContainer must run before the first syncCenter, because the container size starts at 0 by
 * 0. Subclasses supply hit testing, touch handling and drawing, and toLocal and the lazily made
 * matrix serve their geometry.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.filter.ui.ContainerSize;
import app.filter.ui.PinMarker;
import app.lazy.LazyValue;
import app.shape.CircleShape;

public abstract class BaseItem {
    public final ContainerSize containerSize;
    public float containerScale;
    public float padding;
    public int mode;
    public boolean flipX;
    public boolean flipY;
    /** 1 while the item is the selected one (SbLineView.selectLastItem). */
    public int status;
    /**
     * Divisor for baseScale in updateContainer; it is never changed after construction.
     */
    public final float referenceSize;
    /**
     * Set only by updateContainer from the container scale; userScale carries the user's zoom on
     * top of it.
     */
    public float baseScale;
    public float userScale;
    public final LazyValue matrixHolder;
    // center relative to the container size
    public final PointF centerRatio;
    public final PointF centerPt;
    public int rotation;
    public float lengthUnit;
    /**
     * Holds the last touch position of a drag; onDragStart sets it and subclasses advance it as
     * moves are applied.
     */
    public final LazyValue lastTouchPt;
    public String boundsTag;

    public BaseItem(float referenceSize) {
        containerSize = new ContainerSize(0, 0);
        containerScale = 1.0f;
        lastTouchPt = new LazyValue(new ObjectSupplier(1));
        centerRatio = new PointF();
        centerPt = new PointF();
        this.referenceSize = referenceSize;
        baseScale = 1.0f;
        userScale = 1.0f;
        matrixHolder = new LazyValue(new ObjectSupplier(2));
    }

    /**
     * False only for CircleShape instances, which also report isScalable false.
     */
    public boolean isRotatable() {
        return !(this instanceof CircleShape);
    }

    public boolean isScalable() {
        return !(this instanceof CircleShape);
    }

    /**
     * Effective scale: with baseScale 2 and userScale 1.5 items draw at 3.
     */
    public final float getScale() {
        return baseScale * userScale;
    }

    public final Matrix getMatrix() {
        return (Matrix) matrixHolder.get();
    }

    public abstract int getType();

    public abstract boolean containsPoint(PointF ptForParent, float extraRadius);

    public abstract boolean onTouch(MotionEvent event, TouchListener listener);

    public abstract void onContainerResize(ContainerSize newContainerSize, float newScale);

    public abstract void draw(Canvas canvas, boolean flag);

    public abstract void drawHint(Canvas canvas, PinMarker hinter);

    public abstract int getHandleAt(PointF ptForParent, float extraRadius);

    /**
     * Delegates to containsPoint by default, so an override of either one changes hit testing.
     */
    public boolean hitTest(PointF ptForParent, float extraRadius) {
        return containsPoint(ptForParent, extraRadius);
    }

    public void toggleFlip() {
        flipX = !flipX;
    }

    /**
     * Moves in pixels, then recomputes centerRatio so the item keeps its place when the container
     * is resized.
     */
    public final void moveBy(float dx, float dy) {
        centerPt.offset(dx, dy);
        syncRatio();
    }

    public final void rotateBy(int angle) {
        rotation += angle;
    }

    /**
     * The check call only builds a log string; baseScale is left untouched, so the result of
     * getScale is this value times baseScale.
     */
    public final void setScale2(float scale) {
        Intrinsics.checkNotNullParameter("setScale()... scale = " + scale, "log");
        userScale = scale;
    }

    /**
     * Callers must assign boundsTag first; an unset tag raises the uninitialized-property
     * exception instead of returning null.
     */
    public final String getBoundsTag() {
        String str = boundsTag;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBoundsTag");
            throw null;
        }
        return str;
    }

    /**
     * Copies the ratio and derives pixels from it, so updateContainer must already have set a
     * nonzero container size.
     */
    public final void initCenter(PointF centerPtR) {
        Intrinsics.checkNotNullParameter(centerPtR, "centerPtR");
        centerRatio.set(centerPtR.x, centerPtR.y);
        syncCenter();
    }

    public final void setCenter(float px, float py) {
        centerPt.set(px, py);
        syncRatio();
    }

    public void onDragStart(PointF pt) {
        ((PointF) lastTouchPt.get()).set(pt.x, pt.y);
    }

    /**
     * Subtracts the center, then rotates by minus the item's rotation, giving the point in the
     * item's unrotated frame; with rotation 90, a point 10px right of the center maps to (0, -10).
     */
    public final PointF toLocal(PointF ptForItem) {
        Intrinsics.checkNotNullParameter(ptForItem, "ptForItem");
        float[] src = {ptForItem.x - centerPt.x, ptForItem.y - centerPt.y};
        float[] pt = new float[2];
        getMatrix().reset();
        getMatrix().setRotate(-((float) rotation));
        getMatrix().mapPoints(pt, src);
        return new PointF(pt[0], pt[1]);
    }

    /**
     * baseScale is the container scale over referenceSize, so scale 1080 with referenceSize 540
     * gives 2; padding is 2.5% of the scale, 27 for 1080.
     */
    public final void updateContainer(ContainerSize containerSize, float scale) {
        Intrinsics.checkNotNullParameter(containerSize, "containerSize");
        this.containerSize.width = containerSize.width;
        this.containerSize.height = containerSize.height;
        this.containerScale = scale;
        baseScale = scale / referenceSize;
        padding = scale * 0.025f;
    }

    /**
     * Pixel center from the ratio: ratio (0.5, 0.25) on an 800 by 600 container gives (400, 150).
     */
    public final void syncCenter() {
        float px = centerRatio.x * ((float) containerSize.width);
        float py = centerRatio.y * ((float) containerSize.height);
        centerPt.set(px, py);
    }

    /** Copy: the same item with state of its own, a little below and right of this one. */
    public final BaseItem copy() {
        BaseItem copy = (BaseItem) ItemCopy.of(this, new java.util.IdentityHashMap<>());
        // The offset is a fraction of the container, so on 1000 by 800 the copy sits 50px right
        // and 40px lower.
        copy.centerRatio.offset(0.05f, 0.05f);
        copy.syncCenter();
        return copy;
    }

    /**
     * Needs a nonzero container size; with a width or height of 0 the float division yields
     * infinity or NaN.
     */
    public final void syncRatio() {
        float x = centerPt.x / ((float) containerSize.width);
        float y = centerPt.y / ((float) containerSize.height);
        centerRatio.set(x, y);
    }
}
