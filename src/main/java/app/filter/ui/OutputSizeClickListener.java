/*
 * Handles taps on the output size list. The row position becomes a size id. When that id differs
 * from the host activity's current one, the id is stored on the activity and the size's label is
 * shown as a message.
 */
package app.filter.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a clicked row to an output size id through sizePicker.sizeIds. The listener must be the
 * CalnelixPhotoActivityKt, or the cast throws.
 */
public final class OutputSizeClickListener implements AdapterView.OnItemClickListener {

    public SizePickerHost listener;
    public final OutputImageSizePicker sizePicker;

    public OutputSizeClickListener(OutputImageSizePicker outputImageSizePicker) {
        this.sizePicker = outputImageSizePicker;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");
        SizePickerHost listener = this.listener;
        if (listener != null) {
            // The position indexes getSizes() directly, so the list rows must be in the same order
            // as that array.
            int sizeId = sizePicker.getSizes()[position];
            CalnelixPhotoActivityKt activity = (CalnelixPhotoActivityKt) listener;
            // Tapping the size that is already selected does nothing, so no repeat message
            // appears.
            if (sizeId != activity.selectedOutputSizeId) {
                activity.selectedOutputSizeId = sizeId;
                OutputImageSizePicker picker = activity.outputImageSizePicker;
                if (picker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOutputImageSizePicker");
                    throw null;
                }
                // The label is looked up by size id, not by position; an id with no label gives an
                // empty string.
                Object label = picker.getSizeLabels().get(sizeId, "");
                Intrinsics.checkNotNullExpressionValue(label, "get(...)");
                activity.showMessage((String) label, 0);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
    }
}
