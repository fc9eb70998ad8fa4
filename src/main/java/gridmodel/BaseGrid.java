package gridmodel;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.crop.CropBase;
import app.filter.ui.ContainerSize;
import app.gridimage.GridImageController;
import app.gridimage.ImageData;
import app.model.GridData;
import com.google.android.gms.internal.ads.CellData;
import com.google.android.gms.internal.play_billing.AppHelpers;

/**
 * The frame the photo is shown in. rect is the frame in view pixels; once a photo is placed,
 * state holds it (a GridState), and update() maps the shown part of the image (srcRect) onto
 * the frame, turned and flipped by transform (dstRect).
 */
public abstract class BaseGrid extends GridImageController {
    /** The photo placed in the frame (a GridState); it hides the pan state of GridImageController. */
    public Object state;
    public final Rect rect = new Rect();
    public final ContainerSize scrollPosition = new ContainerSize(0, 0);
    public boolean isSlidingGrid;
    public boolean isCustom;
    public Object customSpec;
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private final Matrix transform = new Matrix();

    public boolean isInitialized() {
        return state != null;
    }

    public Rect bounds() {
        return rect;
    }

    public Rect getGridFrame() {
        return rect;
    }

    /** The frame can be dragged once a photo is in it. */
    public boolean isDraggable() {
        return isInitialized();
    }

    @Override
    public Rect getImageSrcRect() {
        return srcRect;
    }

    @Override
    public ContainerSize getOffset() {
        return scrollPosition;
    }

    @Override
    public Rect getItemRect() {
        return dstRect;
    }

    @Override
    public Rect getLimitRect() {
        return rect;
    }

    @Override
    public Rect getDisplayRect() {
        return rect;
    }

    public Rect getLayout() {
        return rect;
    }

    public Rect getFrameRect() {
        return rect;
    }

    public Rect getSrcRect() {
        return srcRect;
    }

    public Rect getDstRect() {
        return dstRect;
    }

    public Matrix getTransform() {
        return transform;
    }

    public boolean needsUpdate() {
        return isInitialized();
    }

    /**
     * The shown part is the one the user panned or pinched to, else the clip, or the whole image
     * without one; it fills the frame.
     */
    public void update() {
        GridState gridState = (GridState) state;
        CropBase clip = gridState.clip;
        if (gridState.srcRect != null) {
            srcRect.set(gridState.srcRect);
        } else if (clip != null && clip.rect != null) {
            srcRect.set(clip.rect);
        } else {
            ContainerSize size = (ContainerSize) ((CellData) gridState.data).imageSize;
            srcRect.set(0, 0, size.width, size.height);
        }
        if (data == null || ((ImageData) data).getState() != gridState) {
            data = new ImageData(gridState);
        }
        // The photo is drawn turned and flipped about the origin: dstRect is the frame mapped back
        // through that transform.
        CellData photo = (CellData) gridState.data;
        dstRect.set(rect);
        transform.reset();
        AppHelpers.resetCellTransform(transform, photo.flipX, photo.flipY, ((GridData) photo.rotationData).rotation, dstRect);
    }

    /** A sliding grid starts its slide from the first position. */
    public void prepareForSlidingInto() {
        scrollPosition.width = 0;
        scrollPosition.height = 0;
    }
}
