package app.gridimage;

import android.graphics.Rect;

import app.filter.ui.ContainerSize;

/**
 * The photo inside the frame as the touch handler pans and pinches it: state is 1 while panning,
 * 2 while pinching and -1 otherwise; data is the photo's ImageData.
 */
public abstract class GridImageController {
    public int state = -1;
    public Object data;

    public boolean hasImageData() {
        return data != null;
    }

    /** The part of the photo that is shown. */
    public abstract Rect getImageSrcRect();

    /** How far the photo is moved from its place, in pixels. */
    public abstract ContainerSize getOffset();

    /** Where the photo is drawn. */
    public abstract Rect getItemRect();

    /** The frame the photo may not leave. */
    public abstract Rect getLimitRect();

    /** The frame on screen. */
    public abstract Rect getDisplayRect();
}
