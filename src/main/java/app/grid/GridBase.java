package app.grid;

import app.camera.CalnelixPhotoFragment;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import gridmodel.BaseGrid;

/**
 * Base for grid layouts. Subclasses provide hit testing, touch handling and the height rule. The
 * shared fields here hold the pinch and selection state.
 */
public abstract class GridBase extends BaseGrid {
    public static final float DEFAULT_SCALE = 0.6820967f / (1.0f - 0.09290323f) / 1.0f + 0.04f;
    public float aspectRatio = 0.82f;
    public final Rect cropRect = new Rect();
    public CalnelixPhotoFragment fragment;
    public final float minSize;
    public final ScaleRange pinchData = new ScaleRange(1.0f, 0.5f);
    public float scale;
    /**
     * -1 means no cell is selected. ImageGridView draws its guide lines only in that state.
     */
    public int selectedIndex = -1;
    public final PointF touchPoint = new PointF();

    /** The frame is the [startRatio, endRatio] slice of cropRect, kept within arRange. */
    public float startRatio = 0.0f;
    public float endRatio = 1.0f;
    public ScaleRange arRange = new ScaleRange(1.0f, 0.2f);
    /** The frame edge being dragged: 0 start, 1 end, -1 none. */
    public int mGridArDragPos = -1;
    public final float touchSlopSquared;
    private final RectF gridFrameF = new RectF();
    private final RectF targetFrame = new RectF();

    /** The container's aspect ratio that shows an image of aspect ratio imageAr in the frame. */
    public abstract float calTargetContainerAr(float imageAr);

    /** 1 when the frame's edges are dragged along x, 0 along y. */
    public abstract int getOrientation();

    public float computeHeight(float f) {
        return calTargetContainerAr(f);
    }

    public int getGridMode() {
        return getOrientation();
    }

    public final RectF getGridFrameF() {
        return gridFrameF;
    }

    public final RectF getTargetFrame() {
        return targetFrame;
    }

    /** The frame moved: the photo is fitted to it again. */
    public void onFrameChanged() {
        if (needsUpdate()) {
            update();
        }
    }

    /** The frame's slice and the range it may be dragged in. */
    public final void setRange(float start, float end, ScaleRange range) {
        this.startRatio = start;
        this.endRatio = end;
        this.arRange = range;
    }

    public abstract int hitTest(PointF pointF);

    public abstract void onTouchMove(MotionEvent motionEvent);

    public abstract void reset();

    public GridBase(float f) {
        this.minSize = f;
        this.touchSlopSquared = f;
    }

    /**
     * The range values are copied field by field into this grid's own pinchData, so later changes
     * to the passed range do not reach this grid.
     */
    public final void setPinchState(float f, float f2, ScaleRange scaleRange) {
        this.scale = f;
        this.aspectRatio = f2;
        ScaleRange scaleRange2 = this.pinchData;
        scaleRange2.upperLimit = scaleRange.upperLimit;
        scaleRange2.lowerMargin = scaleRange.lowerMargin;
        scaleRange2.range = scaleRange.range;
    }
}
