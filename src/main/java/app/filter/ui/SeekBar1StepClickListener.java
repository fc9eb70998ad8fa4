/*
 * Step-button handler that moves a SeekBar1DirIntKt, held in an AlertBuilder's content, by one.
 * Direction 0 adds one to the value, and every other direction subtracts one. The content holder
 * must be a BindingHolder, or the cast throws ClassCastException.
 */
package app.filter.ui;

import android.view.View;

import alert.AlertBuilder;
import com.google.android.gms.internal.ads.BindingHolder;
import com.fenleza.common.widget.SeekBar1DirIntKt;

public final class SeekBar1StepClickListener implements View.OnClickListener {

    public final int direction;
    public final AlertBuilder holder;

    public SeekBar1StepClickListener(AlertBuilder holder2, int direction2) {
        direction = direction2;
        holder = holder2;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0: {
                SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ((BindingHolder) holder.contentHolder).m;
                seekBar.setValue(seekBar.getValue() + 1);
                return;
            }
            default: {
                SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) ((BindingHolder) holder.contentHolder).m;
                seekBar.setValue(seekBar.getValue() - 1);
            }
        }
    }
}
