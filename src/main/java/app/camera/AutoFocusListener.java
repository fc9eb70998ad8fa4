/*
 * Forwards the legacy camera's auto-focus outcome to the fragment's UI handler as message 207,
 * with the success flag as the message object, so it is handled on that handler's thread.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Message;

public final class AutoFocusListener implements Camera.AutoFocusCallback {

    public final CameraFragment camera;

    public AutoFocusListener(CameraFragment camera) {
        this.camera = camera;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.camera.mUiHandler
            .sendMessage(
                Message.obtain(
                    this.camera.mUiHandler,
                    207,
                    success
                )
            );
    }
}
