/*
 * Handles clicks on the legacy camera screen's controls, with the action chosen by the actionType
 * fixed at construction. Type 0 posts message 107, 1 cycles the flash icon level and stores it as
 * the flash mode, and 2 starts a picture. Any other type shows a toast saying the camera is not
 * open yet.
 */
package app.camera;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import app.photo.CameraManager2;

public final class ControlClickListener implements View.OnClickListener {

    public final int actionType;
    public final CameraFragment camera;

    public ControlClickListener(CameraFragment camera, int actionType) {
        this.actionType = actionType;
        this.camera = camera;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                camera
                    .mUiHandler
                    .sendMessage(
                        Message.obtain(camera.mUiHandler, 107)
                    );
                break;
            case 1: // cycle the icon level and store it as the flash mode
                // Levels cycle 0, 1, 2, 0; any other level of switchCameraDrawable leaves the
                // image level unchanged.
                switch (camera.switchCameraDrawable.getLevel()) {
                    case 0:
                        camera.binding.switchCameraView.setImageLevel(1);
                        break;
                    case 1:
                        camera.binding.switchCameraView.setImageLevel(2);
                        break;
                    case 2:
                        camera.binding.switchCameraView.setImageLevel(0);
                }
                // The write holds the CameraManager2 class lock, the same lock PreviewClickHandler
                // takes when it reads autoFocusSupported.
                synchronized (CameraManager2.class) {
                    camera.mManager.flashMode = camera.switchCameraDrawable.getLevel();
                }
                camera.binding.switchCameraView.invalidate();
                break;
            case 2: // take a picture, ignoring further clicks on the shutter
                // Removing the shutter's listener stops repeated taps from posting 250 again; the
                // shutter does nothing until a listener is set again.
                camera.binding.shutterButton.setOnClickListener(null);
                // Posting at the front of the queue makes 250 run before any messages already
                // waiting.
                camera.mUiHandler.sendMessageAtFrontOfQueue(
                    Message.obtain(camera.mUiHandler, 250)
                );
                break;
            default:
                Toast.makeText(
                    camera.requireContext(),
                    "Camera is not opened, please wait a minute",
                    Toast.LENGTH_SHORT
                ).show();
        }
    }
}
