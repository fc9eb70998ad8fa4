/*
 * Step-button handler that moves a SeekBar2DirIntKt by one. The seek bar is held by a
 * ColorPickerStylePicker shown through an AlertBuilder. Direction 0 adds one to the value, and any
 * other direction subtracts one. The content holder must be a ColorPickerStylePicker and its
 * seekBar a SeekBar2DirIntKt, or the casts throw.
 */
package app.filter.ui;

import android.view.View;

import alert.AlertBuilder;
import app.colorpicker.ColorPickerStylePicker;
import com.fenleza.common.widget.SeekBar2DirIntKt;

public final class SeekBar2StepClickListener implements View.OnClickListener {

    public final int direction;
    public final AlertBuilder holder;

    public SeekBar2StepClickListener(AlertBuilder holder2, int direction2) {
        direction = direction2;
        holder = holder2;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0: {
                SeekBar2DirIntKt seekBar = (SeekBar2DirIntKt) ((ColorPickerStylePicker) holder.contentHolder).seekBar;
                seekBar.setValue(seekBar.getValue() + 1);
                return;
            }
            default: {
                SeekBar2DirIntKt seekBar = (SeekBar2DirIntKt) ((ColorPickerStylePicker) holder.contentHolder).seekBar;
                seekBar.setValue(seekBar.getValue() - 1);
            }
        }
    }
}
