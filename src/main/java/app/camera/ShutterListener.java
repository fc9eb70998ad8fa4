/*
 * A legacy shutter callback whose onShutter does nothing.
 */
package app.camera;

import android.hardware.Camera;

public final class ShutterListener implements Camera.ShutterCallback {

    @Override
    public final void onShutter() {
    }
}
