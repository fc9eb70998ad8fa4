package app.crop;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;
import app.filter.ui.Size2;

/**
 * Crop with fixed aspect ratio options
 */
public final class AspectCrop extends CropBase {
    
    /** 0 when the crop is wider than tall, 1 otherwise */
    public int landscape;
    /** The aspect ratio mode */
    public int ratioMode = 1;
    
    /**
     * Create an aspect crop.
     * 
     * @param rect The initial crop rectangle
     */
    public AspectCrop(Rect rect) {
        // Modes 0, 1 and 2 leave landscape at 0. Any other mode sets it from the rectangle's
        // width-to-height ratio.
        this.rect = new Rect();
        // Create a copy of the crop rectangle
        this.rect = rect != null ? new Rect(rect) : null;
        // Determine the orientation for the fixed ratio modes
        if(ratioMode != 1 && ratioMode != 0 && ratioMode != 2) {
            Intrinsics.checkNotNull(this.rect);
            float fw = 1.0f * this.rect.width();
            Rect r = this.rect;
            Intrinsics.checkNotNull(r);
            float r4 = fw / r.height();
            // A 400x300 rect gives 1.33, so landscape is 0; a square gives exactly 1, so landscape
            // is 1.
            this.landscape = r4 > 1.0f ? 0:1;
            return;
        }
        this.landscape = 0;
    }
    
    /**
     * Resolve the aspect ratio based on current mode.
     * 
     * @param imgSize The image size for original mode
     * @return The resolved aspect ratio
     */
    public final Size2 resolveRatio(Size2 imgSize) {
        Size2 res;
        int mode = this.ratioMode;
        // Mode 0 has no ratio and mode 1 takes the image size. Modes 2 to 8 are fixed pairs, and
        // any other mode gives null.
        if(mode == 0) {
            return null;
        }
        if(mode != 1) {
            switch(mode) {
                case 2:  res = new Size2(1.0f, 1.0f); break;     // 1:1
                case 3:  res = new Size2(4.0f, 5.0f); break;     // 4:5
                case 4:  res = new Size2(3.0f, 4.0f); break;     // 3:4
                case 5:  res = new Size2(5.0f, 7.0f); break;     // 5:7
                case 6:  res = new Size2(2.0f, 3.0f); break;     // 2:3
                case 7:  res = new Size2(3.0f, 5.0f); break;     // 3:5
                case 8:  res = new Size2(9.0f, 16.0f); break;    // 9:16
                default: res = null; break;
            }
            // Handle landscape orientation
            if(res != null) {
                // With landscape 1 the pair is returned as listed, e.g. 4:5; with 0 it is swapped
                // to 5:4.
                return landscape == 1 ? res:new Size2(res.height, res.width);
            }
            return null;
        }
        // Original aspect ratio
        if(imgSize == null) {
            return null;
        }
        return new Size2(imgSize.width, imgSize.height);
    }
}
