package gridmodel;

import app.crop.CropBase;

/**
 * The photo placed in the frame: its image data (filter, vignette, flips, rotation, size) and the
 * part of the image that is shown (null: all of it).
 */
public class GridState {
    public Object data;
    public CropBase clip;

    public void setClip(CropBase clip) {
        this.clip = clip;
    }
}
