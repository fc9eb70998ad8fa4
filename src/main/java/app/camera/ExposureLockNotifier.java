/*
 * Reports an exposure lock change to the legacy camera fragment's UI handler as one of two
 * messages: 213 when the lock is set and 214 when it is released. Nothing else is sent or stored.
 */
package app.camera;

import android.os.Message;

public final class ExposureLockNotifier {

    public final CameraFragment camera;

    public ExposureLockNotifier(CameraFragment camera) {
        this.camera = camera;
    }

    public final void notifyLockChanged(boolean locked) {
        if (locked) {
            camera.mUiHandler
                .sendMessage(
                    Message.obtain(
                        camera.mUiHandler,
                        213
                    )
                );
        } else {
            camera.mUiHandler
                .sendMessage(
                    Message.obtain(
                        camera.mUiHandler,
                        214
                    )
                );
        }
    }
}
