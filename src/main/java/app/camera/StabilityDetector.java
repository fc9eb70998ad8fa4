/*
 * Watches accelerometer readings and posts message 103 to the camera fragment's UI handler once
 * after the device moves and then stays still for a run of samples. A move is any axis changing by
 * more than 0.7 between consecutive readings.
 */
package app.camera;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

// Detector of stability
public final class StabilityDetector implements SensorEventListener {

    public final CameraFragment camera;

    public final float[] lastValues;
    public float deltaX, deltaY, deltaZ;
    public boolean isChecking, wasMoving;
    public int stableCount;

    public StabilityDetector(CameraFragment cameraFragment) {
        this.camera = cameraFragment;
        lastValues = new float[]{0, 0, 0};
    }

    @Override
    public final void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
            // All-zero last values mean there is no earlier reading, so the first event only
            // records a baseline.
            if (lastValues[0] != 0 || lastValues[1] != 0 || lastValues[2] != 0) {
                deltaX = Math.abs(event.values[0] - lastValues[0]);
                deltaY = Math.abs(event.values[1] - lastValues[1]);
                deltaZ = Math.abs(event.values[2] - lastValues[2]);

                if (deltaX > 0.7 || deltaY > 0.7 || deltaZ > 0.7) {
                    wasMoving = true;

                    isChecking = false;
                    stableCount = 0;
                } else if (wasMoving) {
                    wasMoving = false;

                    isChecking = true;
                    stableCount = 0;
                } else if (isChecking) {
                    stableCount++;

                    // request a focus once the device has stayed still long enough
                    if (stableCount > 50) {
                        camera.mUiHandler.sendMessage(Message.obtain(camera.mUiHandler, 103));
                        isChecking = false;
                    }
                }
            }
            lastValues[0] = event.values[0];
            lastValues[1] = event.values[1];
            lastValues[2] = event.values[2];
        }
    }
}
