package app.gridimage;

import android.graphics.Rect;

/**
 * The photo being moved in the frame: its image data (source, a qE), the edit mode (0 lets it be
 * pinched) and the part of it last shown.
 */
public final class ImageData {
    public final Object source;
    public int editMode;
    public Rect srcRect;

    public ImageData(Object source) {
        this.source = source;
    }

    public ImageData getState() {
        return this;
    }
}
