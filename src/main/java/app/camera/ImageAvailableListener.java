/*
 * On each availability event, takes the next image from the reader and posts it to the non-UI
 * handler as message 202; if the reader yields none, message 109 goes to the UI handler instead.
 */
package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.os.Message;

/**
 * Passes each captured image to the non-UI handler.
 */
public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final CameraPreviewFragment preview;

    public ImageAvailableListener(CameraPreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireNextImage();
        if (image != null) {
            // The Image is handed over unclosed, so closing it falls to the handler of message
            // 202.
            preview.mNonUiHandler.sendMessage(
                Message.obtain(preview.mNonUiHandler, 202, image)
            );
        } else {
            preview.mUiHandler.sendMessage(
                Message.obtain(preview.mUiHandler, 109)
            );
        }
    }
}
