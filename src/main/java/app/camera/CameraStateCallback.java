/*
 * Tracks the camera2 device lifecycle for CameraPreviewFragment: an opened device is stored in
 * preview.cameraDevice and announced with message 102, while a disconnect or an error closes the
 * device and clears that field, and an error also posts message 103 to the UI handler.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;
import android.os.Message;

public final class CameraStateCallback extends CameraDevice.StateCallback {

    public final CameraPreviewFragment preview;

    public CameraStateCallback(CameraPreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public final void onClosed(CameraDevice camera) {
        super.onClosed(camera);
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        // The device is closed before the field is cleared, so no open device is left without a
        // reference.
        cameraDevice.close();
        preview.cameraDevice = null;
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int errorCode) {
        cameraDevice.close();
        preview.cameraDevice = null;
        preview.mUiHandler.sendMessage(
            Message.obtain(preview.mUiHandler, 103)
        );
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        // A device that opens after isActivityAlive is false is closed, not stored, and 102 is not
        // sent.
        if (preview.isActivityAlive) {
            preview.cameraDevice = cameraDevice;
            preview.mUiHandler.sendMessage(
                Message.obtain(preview.mUiHandler, 102)
            );
        } else {
            cameraDevice.close();
        }
    }
}
