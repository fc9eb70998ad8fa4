package app.crop;

import android.graphics.Rect;

/**
 * Base class for crop state
 */
public abstract class CropBase {
    
    /** The crop rectangle */
    public Rect rect;
}
