/*
 * Stores the JPEG bytes from a legacy camera capture in the fragment's pictureData and posts
 * message 204 to the UI handler, or 205 when no data arrives.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Message;

public final class JpegPictureCallback implements Camera.PictureCallback {

    public final CameraFragment camera;

    public JpegPictureCallback(CameraFragment camera) {
        this.camera = camera;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        CameraFragment cameraFragment = this.camera;
        cameraFragment.pictureData = null;
        // The bytes are stored before posting so the 204 handler can read them; null data leaves
        // the field null.
        cameraFragment.pictureData = data;
        if (data != null) {
            cameraFragment.mUiHandler.sendMessage(
                Message.obtain(cameraFragment.mUiHandler, 204)
            );
        } else {
            cameraFragment.mUiHandler.sendMessage(
                Message.obtain(cameraFragment.mUiHandler, 205)
            );
        }
    }
}
