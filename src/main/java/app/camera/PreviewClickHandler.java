/*
 * Handles clicks on the legacy camera screen, with the action fixed by actionType at construction.
 * Type 0 asks for focus with message 103 when auto focus is supported, 1 toggles the guide lines,
 * 2 calls launchImagePicker, 3 starts the image viewer, and any other type opens the drawer. Types
 * 2 and above reach the host by casting camera.mListener to CameraPreviewActivityKt.
 */
package app.camera;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;

import app.photo.CameraManager2;

public final class PreviewClickHandler implements View.OnClickListener {

    public final int actionType;
    public final CameraFragment camera;

    public PreviewClickHandler(CameraFragment camera, int actionType) {
        this.actionType = actionType;
        this.camera = camera;
    }

    @Override
    public final void onClick(final View v) {
        switch (actionType) {
            case 0: // request a focus when the camera supports auto focus
                final boolean autoFocusSupported;
                // The flag is read under the CameraManager2 class lock, which ControlClickListener
                // also takes when it writes flashMode. When auto focus is unsupported, the click
                // does nothing.
                synchronized (CameraManager2.class) {
                    autoFocusSupported = camera.mManager.autoFocusSupported;
                }
                if (autoFocusSupported) {
                    final Message msg = Message.obtain(
                        camera.mUiHandler,
                        103
                    );
                    camera.mUiHandler.sendMessage(msg);
                }
                break;
            case 1: // toggle the photo guide lines
                final Drawable shutterDrawable = camera.shutterDrawable;
                // Any level other than 0 counts as on, so the next click sets 0. Both drawables
                // are invalidated so the icon and the overlay redraw together.
                if (shutterDrawable.getLevel() == 0) {
                    shutterDrawable.setLevel(1);
                    camera.mPhotoGuideLines.mode = 1;
                } else {
                    shutterDrawable.setLevel(0);
                    camera.mPhotoGuideLines.mode = 0;
                }
                shutterDrawable.invalidateSelf();
                camera.mPhotoGuideLines.invalidateSelf();
                break;
            case 2: // open the image picker
                ((CameraPreviewActivityKt) camera.mListener).launchImagePicker();
                break;
            case 3: // open the image viewer
                final CameraPreviewActivityKt activity = (CameraPreviewActivityKt) camera.mListener;
                // The viewer is started through an implicit intent action, with the host's isPro
                // value passed as an extra.
                final Intent intent = new Intent("com.fenleza.pinstaphoto.ui.image_viewer");
                intent.putExtra("CommonExtraName_isPro", activity.isPro());
                activity.startActivity(intent);
                break;
            default: // show the drawer menu
                // selectedImages is cast to the DrawerLayout, and unselectedImages to the panel it
                // opens.
                final CameraPreviewActivityKt host = (CameraPreviewActivityKt) camera.mListener;
                ((DrawerLayout) host.viewBinding.selectedImages)
                    .openDrawer((LinearLayout) host.viewBinding.unselectedImages);
        }
    }
}
