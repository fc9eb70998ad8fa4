package app.camera;

import android.hardware.Camera;

public final class PictureDataLogger implements Camera.PictureCallback {

    public final int kind;

    public PictureDataLogger(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps no reference to data, so the bytes are not retained.
     */
    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // postview and raw picture data are not used
    }
}
