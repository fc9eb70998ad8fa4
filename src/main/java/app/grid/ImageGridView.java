/*
 * Draws one grid cell's photo through the grid's source and destination rects, applying its
 * quarter-turn rotation, mirror flips, colour filter and a vignette overlay, then the frame's drag
 * guides from GuideHandles on top. The GridBase in grid holds the cell state (a GridState whose
 * data is a CellData), which drawing and the flip, clip and vignette setters all read and write.
 * The image comes from imgManager, which must be set before the photo can be drawn or its aspect
 * ratio measured. Pinch trackers and the vignette listener are built on first request and then
 * cached.
 */
package app.grid;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.internal.ads.CellData;
import com.google.android.gms.internal.play_billing.AppHelpers;

import app.filter.ui.ContainerSize;
import app.filter.ui.PinchGestureTracker;
import app.filter.ui.SaveOptionsHost;
import app.filter.ui.SeekBar1DirIntListener;
import app.crop.CropBase;
import app.ui.actions.BitmapLoadState;
import callbacks.ClipHost;
import app.model.GridData;
import app.adjust.ColorMatrixState;
import com.fenleza.pinstaphoto.R;
import gridmodel.BaseGrid;
import gridmodel.GridState;
import app.paint.PaintUtils;

/**
 * Also serves as a SaveOptionsHost, so onFlipClicked is called from outside with a direction code.
 */
public final class ImageGridView extends View implements SaveOptionsHost {
    public BitmapLoadState imgManager;
    public GridBase grid;
    public ClipHost gridVignetteListener;
    /**
     * Picks which frame edges get guides in onDraw: 0 start only, 1 end only, 2 both; any other
     * value draws none.
     */
    public int gridArModeValue = 2;
    /** The highlighted option of the frame style picker (mode 2); 0 is none. */
    public int highlightIndex;

    /**
     * Guides are drawn only while this is 1; it starts at 0, and setGridArMode is the only place
     * that sets it.
     */
    public int gridArMode;
    public final GuideHandles dragHintDrawer;
    public final Paint imagePaint;
    public final Paint strokePaint;
    public final ContainerSize vignetteData;
    public final Rect cropBounds;
    public final Rect vignetteSrcRect;
    public Bitmap vignetteBitmap;

    /**
     * Filled by setDragStartingPoint and handed out by reference from getTouchGridImageStartPtRef,
     * so holders of it see later updates.
     */
    public final Point touchStartPoint;

    /**
     * The touch slop in pixels, squared: a dimension of 24 px gives 576.
     */
    public final float minDragDistance;
    /** The squared touch slop of the frame's edges, the view's size and its guide handles. */
    public final float touchRadius;
    public final ContainerSize viewSize;
    public final GuideHandles guideHandles;
    /** The size of the frame's corner handles, 0 without them. */
    public float cornerHandleSize;
    /**
     * Both trackers stay null until their getter first runs.
     */
    public PinchGestureTracker pinchDataNew;
    public PinchGestureTracker pinchDataOld;

    public ImageGridView(Context context, int canvasW, int canvasH) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; bitmap filtering and dither below smooth the photo when
        // it is scaled.
        imagePaint = new Paint(1);
        strokePaint = new Paint(1);
        vignetteData = new ContainerSize(0, 0);
        cropBounds = new Rect();
        vignetteSrcRect = new Rect();
        touchStartPoint = new Point();

        Resources res = context.getResources();
        imagePaint.setFilterBitmap(true);
        imagePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        PaintUtils.setColor(strokePaint, 4289374890L);
        strokePaint.setStrokeWidth(1.0f);

        // Records the canvas size; viewSize below is this same object, so changing one changes the
        // other.
        vignetteData.width = canvasW;
        vignetteData.height = canvasH;
        // The crop bounds start as the whole canvas.
        cropBounds.set(0, 0, canvasW, canvasH);
        dragHintDrawer = new GuideHandles(res);
        int touchSlopPx = res.getDimensionPixelSize(R.dimen.sell_banner_height);
        minDragDistance = touchSlopPx * touchSlopPx;
        // The grid is built here with the squared slop, so it exists before any draw or flip reads
        // grid.state.
        grid = new GridArMode(1, minDragDistance);
        // These are aliases, not copies: touchRadius equals minDragDistance, viewSize is
        // vignetteData and guideHandles is dragHintDrawer.
        touchRadius = minDragDistance;
        viewSize = vignetteData;
        guideHandles = dragHintDrawer;
    }

    @Override
    public final void onFlipClicked(int direction) {
        BaseGrid baseGrid;
        // Direction 0 mirrors horizontally and 1 vertically; any other value changes nothing and
        // skips the redraw.
        if(direction == 0) {
            baseGrid = this.grid;
            // An uninitialized grid has no cell state to flip, yet the view is still invalidated
            // below.
            if(baseGrid.isInitialized()) {
                GridState gridState = (GridState)baseGrid.state;
                CellData gridData = (CellData)gridState.data;
                // Multiplying by -1 toggles the sign, so two clicks restore the start: 1 becomes
                // -1, then 1 again.
                gridData.flipX *= -1;
                // The cell transform is rebuilt from both flip signs, the rotation and the
                // destination rect, so the new flip combines with the current rotation instead of
                // replacing it.
                AppHelpers.resetCellTransform(((BaseGrid)baseGrid).getTransform(), gridData.flipX, gridData.flipY, ((GridData)gridData.rotationData).rotation, ((BaseGrid)baseGrid).getDstRect());
            }

            this.invalidate();
        }
        else if(direction == 1) {
            baseGrid = this.grid;
            if(baseGrid.isInitialized()) {
                GridState gridState = (GridState)baseGrid.state;
                CellData gridData = (CellData)gridState.data;
                gridData.flipY *= -1;
                AppHelpers.resetCellTransform(((BaseGrid)baseGrid).getTransform(), gridData.flipX, gridData.flipY, ((GridData)gridData.rotationData).rotation, ((BaseGrid)baseGrid).getDstRect());
            }

            this.invalidate();
        }
    }

    /**
     * With useNewPaint true the filter and alpha are set on a copy, leaving imagePaint itself
     * untouched.
     */
    public final void drawGridImage(Canvas canvas, boolean useNewPaint) {
        BitmapLoadState loadState = this.imgManager;
        // Without a loaded, unrecycled bitmap nothing is drawn and the canvas is never saved, so
        // no restore is owed.
        if(loadState == null) {
            return;
        }

        Bitmap img = loadState.bitmap;
        if(img == null || img.isRecycled()) {
            return;
        }

        BaseGrid baseGrid = this.grid;
        GridState gridState = (GridState)baseGrid.state;
        CellData gridData = (CellData)gridState.data;
        Rect dstRect = ((BaseGrid)baseGrid).getDstRect();
        // Saved so the rotation and flip scale below are undone by restore and don't leak into the
        // guides drawn afterwards in onDraw.
        canvas.save();
        // Quarter turns mapped to degrees; unknown values mean no rotation
        int degrees = ((GridData)gridData.rotationData).rotation;
        if(degrees == 0) {
            degrees = 0;
        }
        else if(degrees == 1) {
            degrees = 90;
        }
        else if(degrees == 2) {
            degrees = 180;
        }
        else if(degrees == 3) {
            degrees = 270;
        }
        else {
            degrees = 0;
        }

        // The rotation has no pivot, so it turns about the canvas origin, and dstRect is then
        // drawn in that rotated and mirrored space; a stored value of 3 rotates by 270 degrees.
        canvas.rotate(((float)degrees));
        // A flip of -1 mirrors that axis about the origin; 1 leaves it as is.
        canvas.scale(gridData.flipX, gridData.flipY);
        Paint paint = this.imagePaint;
        if(useNewPaint) {
            paint = new Paint(paint);
        }

        // The cell's colour filter applies to the photo only; it is cleared right after, so the
        // vignette is drawn unfiltered.
        paint.setColorFilter((ColorMatrixColorFilter)gridData.colorFilter);
        canvas.drawBitmap(img, ((BaseGrid)baseGrid).getSrcRect(), dstRect, paint);
        paint.setColorFilter(null);
        int vignetteAlpha = gridData.vignetteAlpha;
        // An alpha of 0 skips the overlay, and so does a missing or recycled vignette bitmap.
        if(vignetteAlpha != 0) {
            Bitmap vignette = this.vignetteBitmap;
            if(vignette != null && !vignette.isRecycled()) {
                // The vignette is stretched from vignetteSrcRect over the same dstRect, so it
                // follows the photo's rotation and flips.
                paint.setAlpha(vignetteAlpha);
                Bitmap vignetteImage = this.vignetteBitmap;
                canvas.drawBitmap(vignetteImage, this.vignetteSrcRect, dstRect, paint);
                // Alpha goes back to opaque so the next image drawn with this paint is not faded.
                paint.setAlpha(255);
            }
        }

        canvas.restore();
    }

    public final void setCornerHandleSize(float size) {
        this.cornerHandleSize = size;
        invalidate();
    }

    /**
     * Recomputes the guide lines from the grid's mode, which is its orientation (1 along x, 0
     * along y), and its frame rect; onDraw draws the result.
     */
    public final void updateDragHints(float f) {
        this.dragHintDrawer.updateGuideLines(this.grid.getGridMode(), this.grid.getFrameRect(), f);
    }

    public final Rect getCropSrc() {
        return this.grid.getSrcRect();
    }

    public final GridBase getGrid() {
        return this.grid;
    }

    public final Bitmap getGridImage() {
        BitmapLoadState bitmapLoadState = this.imgManager;
        if (bitmapLoadState != null) {
            return bitmapLoadState.bitmap;
        }
        return null;
    }

    /**
     * Returns the same tracker on every call, creating it on the first.
     */
    public PinchGestureTracker getGridImageOldPinchDataSetRef() {
        PinchGestureTracker pinchGestureTracker = this.pinchDataOld;
        if (pinchGestureTracker == null) {
            pinchGestureTracker = new PinchGestureTracker();
        }
        this.pinchDataOld = pinchGestureTracker;
        return pinchGestureTracker;
    }

    public PinchGestureTracker getGridImagePinchDataSetRef() {
        PinchGestureTracker pinchGestureTracker = this.pinchDataNew;
        if (pinchGestureTracker == null) {
            pinchGestureTracker = new PinchGestureTracker();
        }
        this.pinchDataNew = pinchGestureTracker;
        return pinchGestureTracker;
    }

    /**
     * Needs imgManager and its bitmap to be set; a 1200 by 800 image gives an aspect of 1.5, which
     * computeHeight hands to calTargetContainerAr.
     */
    public final float getImageFitContainerArForInit() {
        BitmapLoadState bitmapLoadState = this.imgManager;
        Bitmap image = bitmapLoadState.bitmap;
        return this.grid.computeHeight((((float) image.getWidth()) * 1.0f) / ((float) image.getHeight()));
    }

    /**
     * Built once with this view and cached, so repeated calls share one listener.
     */
    public final SeekBar1DirIntListener getOnGridVignetteChangeListener() {
        ClipHost clipHost = this.gridVignetteListener;
        if (clipHost == null) {
            clipHost = new ClipHost(14, this);
        }
        this.gridVignetteListener = clipHost;
        return clipHost;
    }

    /**
     * These accessors read the current cell's data, so they rely on grid.state being a GridState
     * that holds a CellData.
     */
    public final ColorMatrixState getSTColorMatrix() {
        GridState gridState = (GridState) this.grid.state;
        return (ColorMatrixState) ((CellData) gridState.data).colorMatrixState;
    }

    public final int getSelectedFilterIndex() {
        GridState gridState = (GridState) this.grid.state;
        return ((CellData) gridState.data).filterIndex;
    }

    public Point getTouchGridImageStartPtRef() {
        return this.touchStartPoint;
    }

    public final int getVignetteAlpha() {
        GridState gridState = (GridState) this.grid.state;
        return ((CellData) gridState.data).vignetteAlpha;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGridImage(canvas, false);
        // Guides appear only in frame-ratio mode and while no grid item is selected (selectedIndex
        // -1), and they are drawn after the image so they sit on top.
        if (this.gridArMode == 1 && this.grid.selectedIndex == -1) {
            int i = this.gridArModeValue;
            Paint paint = this.strokePaint;
            GuideHandles guideHandles = this.dragHintDrawer;
            if (i == 0) {
                float[] startPts = guideHandles.topLines;
                guideHandles.drawGuides(canvas, startPts, guideHandles.startHandlePos, paint);
            } else if (i == 1) {
                float[] endPts = guideHandles.bottomLines;
                guideHandles.drawGuides(canvas, endPts, guideHandles.endHandlePos, paint);
            } else if (i == 2) {
                float[] startPts = guideHandles.topLines;
                guideHandles.drawGuides(canvas, startPts, guideHandles.startHandlePos, paint);
                float[] endPts = guideHandles.bottomLines;
                guideHandles.drawGuides(canvas, endPts, guideHandles.endHandlePos, paint);
            }
        }
    }

    /**
     * Copies the coordinates, so the caller's Point is not kept.
     */
    public final void setDragStartingPoint(Point point) {
        this.touchStartPoint.set(point.x, point.y);
    }

    /**
     * Always turns guide drawing on, with the value choosing the edges; no redraw is requested
     * here.
     */
    public final void setGridArMode(int i) {
        this.gridArMode = 1;
        this.gridArModeValue = i;
    }

    /**
     * Ignored until the grid is initialized; otherwise the clip is stored and the grid refits its
     * rects at once.
     */
    public final void setImgClip(CropBase clip) {
        if (this.grid.isInitialized()) {
            GridState gridState = (GridState) this.grid.state;
            gridState.setClip(clip);
            BaseGrid baseGrid = this.grid;
            if (baseGrid.isInitialized()) {
                baseGrid.update();
            }
        }
    }

    public final void setImgManager(BitmapLoadState bitmapLoadState) {
        this.imgManager = bitmapLoadState;
    }

    /**
     * Stores the alpha without invalidating, so it shows on the next draw; 0 hides the vignette.
     */
    public final void setVignetteAlpha(int i) {
        GridState gridState = (GridState) this.grid.state;
        ((CellData) gridState.data).vignetteAlpha = i;
    }
}
