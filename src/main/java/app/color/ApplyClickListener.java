package app.color;

import android.view.View;

import app.camera.CalnelixPhotoFragment;
import app.ui.actions.FontManager;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyClickListener implements View.OnClickListener {
    public final FontManager container;

    public ApplyClickListener(FontManager container1) {
        this.container = container1;
    }

    @Override
    public final void onClick(View v) {
        FontManager container = this.container;
        // Does nothing until a color picker manager is set.
        if ((CalnelixPhotoFragment) container.fontNames != null) {
            // selectedPosition is a color value, and 0 stands for the checkerboard item.
            int selected = container.getAdapter2().selectedPosition;
            // 0 is passed on as -1
            int color = selected == 0 ? -1 : selected;
            CalnelixPhotoFragment pickerManager = (CalnelixPhotoFragment) container.fontNames;
            Intrinsics.checkNotNull(pickerManager);
            // The picker opens for the request id that bind keeps in selectedIndex, preselected with the chosen color.
            pickerManager.showColorPickerFragment(container.selectedIndex, color);
        }
    }

}
