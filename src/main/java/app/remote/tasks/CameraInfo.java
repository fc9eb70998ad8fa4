package app.remote.tasks;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * What one Camera2 camera offers, built by ResourceHolder.buildPreviewSizes: its id, flash, and
 * its JPEG (picture) and SurfaceTexture (preview) sizes, sorted and grouped by ratio index
 * (0 4:3, 1 3:2, 2 5:3, 3 16:9).
 */
public final class CameraInfo {
    public String cameraId;
    public boolean hasFlash;
    public Object pictureSizes;
    public Object pictureSizeGroups;
    public Object previewSizes;
    public Object previewSizeGroups;

    /** Both a picture size and a preview size exist for the ratio index. */
    public boolean supportsRatio(int ratioIndex) {
        ArrayList pictures = (ArrayList) ((SparseArray) pictureSizeGroups).get(ratioIndex);
        ArrayList previews = (ArrayList) ((SparseArray) previewSizeGroups).get(ratioIndex);
        return pictures != null && !pictures.isEmpty() && previews != null && !previews.isEmpty();
    }
}
