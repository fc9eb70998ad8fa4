/*
 * Turns orientation sensor readings into rotation values for one of two fragments, chosen by the
 * constructor: mode 0 serves CameraFragment and mode 1 CameraPreviewFragment. For CameraFragment
 * it rounds the angle through CameraFragment.roundOrientation and posts message 206 only when the
 * rounded value changes. For CameraPreviewFragment it snaps the angle to 0, 90, 180 or 270 and
 * stores the result in captureRotation. Both modes ignore ORIENTATION_UNKNOWN readings.
 */
package app.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Message;
import android.view.OrientationEventListener;

import app.sheets.BaseFragment;

public final class DeviceOrientationListener extends OrientationEventListener {

    public final int mode;
    public final BaseFragment target;

    public DeviceOrientationListener(CameraPreviewFragment preview, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        mode = 1;
        target = preview;
    }

    public DeviceOrientationListener(CameraFragment camera, Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        mode = 0;
        target = camera;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        switch (mode) {
            case 0:
                CameraFragment camera = (CameraFragment)target;
                if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    // The display orientation is added to the sensor angle and wrapped at 360
                    // before rounding, so 300 plus 90 gives 30.
                    int current = CameraFragment.roundOrientation(camera, (orientation + camera.displayOrientation) % 360);
                    camera.savedFlashMode = CameraFragment.roundOrientation(camera, orientation);
                    // Comparing with the stored value avoids posting 206 on every sensor event
                    // that rounds to the same angle.
                    if (!(camera.previewWidth == current)) {
                        camera.previewWidth = current;
                        camera.mUiHandler.sendMessage(
                            Message.obtain(camera.mUiHandler, 206)
                        );
                    }
                }
                break;
            default:
                CameraPreviewFragment preview = (CameraPreviewFragment)target;
                if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    // snap the orientation to the nearest right angle
                    int rotation;
                    // At the boundaries 45 maps to 0 and 46 to 90; in between, 100 maps to 90, 200
                    // to 180, 300 to 270 and 350 to 0.
                    if ((316 <= orientation && orientation < 361) || (0 <= orientation && orientation < 46)) {
                        rotation = 0;
                    } else if (46 <= orientation && orientation < 136) {
                        rotation = 90;
                    } else if (136 <= orientation && orientation < 226) {
                        rotation = 180;
                    } else if (226 <= orientation && orientation < 316) {
                        rotation = 270;
                    } else {
                        rotation = 0;
                    }
                    preview.captureRotation = rotation;
                }
                break;
        }
    }
}
