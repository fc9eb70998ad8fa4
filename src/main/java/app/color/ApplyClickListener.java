package app.color;

import android.view.View;

import app.camera.ColorPickerManager;
import app.ui.actions.FontManager;

import F3.Intrinsics;

public final class ApplyClickListener implements View.OnClickListener {
    public final FontManager container;

    public ApplyClickListener(FontManager container1) {
        this.container = container1;
    }

    @Override
    public final void onClick(View v) {
        FontManager container = this.container;
        // Does nothing until a color picker manager is set.
        if ((ColorPickerManager) container.colorPickerManager != null) {
            // selectedPosition is a color value, and 0 stands for the checkerboard item.
            int selected = container.getSwatchAdapter().selectedPosition;
            // 0 is passed on as -1
            int color = selected == 0 ? -1 : selected;
            ColorPickerManager pickerManager = (ColorPickerManager) container.colorPickerManager;
            Intrinsics.checkNotNull(pickerManager);
            // The picker opens for the container's requestId, preselected with the chosen color.
            pickerManager.showColorPicker(container.requestId, color);
        }
    }

}
