package app.grid;

import app.camera.CalnelixPhotoFragment;

import android.graphics.PointF;
import android.graphics.Rect;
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

    public abstract float computeHeight(float f);

    public abstract int getGridMode();

    public abstract int hitTest(PointF pointF);

    public abstract void onTouchMove(MotionEvent motionEvent);

    public abstract void reset();

    public GridBase(float f) {
        this.minSize = f;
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
