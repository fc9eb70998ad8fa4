/*
 * Handles a dialog button press for the image viewer: it dismisses the dialog, shows the
 * activity's progress indicator, and posts a message to the activity's background handler, with
 * what 2 when the constructor flag is true and what 1 when it is false.
 */
package app.imageviewer;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ImageViewerActivityKt activity;
    public final boolean preferFreeAds;
    public ConfirmClickListener(ImageViewerActivityKt imageViewerActivity, boolean supportDeveloper) {
        this.activity = imageViewerActivity;
        this.preferFreeAds = supportDeveloper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        this.activity.showProgress();
        Handler handler = this.activity.nonUiHandler;
        // When the handler is not yet set, the runtime helper throws, so no message is sent.
        if (handler != null) {
            if (this.preferFreeAds) {
                handler.sendMessage(Message.obtain(handler, 2));
            } else {
                handler.sendMessage(Message.obtain(handler, 1));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNonUiHandler");
            throw null;
        }
    }
}
