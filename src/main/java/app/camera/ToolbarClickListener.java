/*
 * Handles clicks on the camera2 preview toolbar, with the action fixed by actionType at
 * construction. Type 0 starts the image viewer, 1 opens the drawer, 2 toggles the grid lines, 3
 * calls launchImagePicker, 4 posts message 106, and any other type posts 101. Types 0, 1 and 3
 * cast preview.mListener to CameraPreviewActivityKt.
 */
package app.camera;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int actionType;
    public final CameraPreviewFragment preview;

    public ToolbarClickListener(CameraPreviewFragment preview, int actionType) {
        this.actionType = actionType;
        this.preview = preview;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: // open the image viewer
                final CameraPreviewActivityKt activity = (CameraPreviewActivityKt) preview.mListener;
                // This is the same implicit image-viewer intent as in PreviewClickHandler,
                // carrying the host's isPro flag as an extra.
                final Intent intent = new Intent("com.fenleza.pinstaphoto.ui.image_viewer");
                intent.putExtra("CommonExtraName_isPro", activity.isPro());
                activity.startActivity(intent);
                break;
            case 1: // show the drawer menu
                final CameraPreviewActivityKt host = (CameraPreviewActivityKt) preview.mListener;
                ((DrawerLayout) host.viewBinding.selectedImages)
                    .openDrawer((LinearLayout) host.viewBinding.unselectedImages);
                break;
            case 2: // toggle the grid lines
                // Level 0 means off; any other level is treated as on and switches to 0. The icon
                // and the guide-line overlay are invalidated together so both redraw in the new
                // state.
                if (preview.mIcGridLines.getLevel() == 0) {
                    preview.mIcGridLines.setLevel(1);
                    preview.mPhotoGuideLines.mode = 1;
                } else {
                    preview.mIcGridLines.setLevel(0);
                    preview.mPhotoGuideLines.mode = 0;
                }
                preview.mIcGridLines.invalidateSelf();
                preview.mPhotoGuideLines.invalidateSelf();
                break;
            case 3: // open the image picker
                ((CameraPreviewActivityKt) preview.mListener).launchImagePicker();
                break;
            case 4:
                preview.mUiHandler.sendMessage(
                    Message.obtain(preview.mUiHandler, 106)
                );
                break;
            default:
                preview.mUiHandler.sendMessage(
                    Message.obtain(preview.mUiHandler, 101)
                );
        }
    }
}
