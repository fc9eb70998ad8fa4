package gridmodel;

import android.graphics.Rect;

import app.crop.CropBase;

/**
 * The photo placed in the frame: its image data (filter, vignette, flips, rotation, size) and the
 * part of the image that is shown (null: all of it); srcRect is the part the user last panned or
 * pinched to (null: the clip), until a new clip is set.
 */
public class GridState {
    public Object data;
    public CropBase clip;
    public Rect srcRect;

    public void setClip(CropBase clip) {
        this.clip = clip;
        this.srcRect = null;
    }
}
