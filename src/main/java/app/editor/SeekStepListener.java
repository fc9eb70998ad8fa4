package app.editor;

import android.view.View;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.loader.ActivityHolder;

/** An icon beside a seek bar (holder.item): side 0 steps the bar down by one, 1 up by one. */
public final class SeekStepListener implements View.OnClickListener {
    public final ActivityHolder seekBarHolder;
    public final int side;

    public SeekStepListener(ActivityHolder seekBarHolder, int side) {
        this.seekBarHolder = seekBarHolder;
        this.side = side;
    }

    @Override
    public void onClick(View v) {
        SeekBar1DirIntKt seekBar = (SeekBar1DirIntKt) seekBarHolder.item;
        seekBar.stepBy(side == 0 ? -1 : 1);
    }
}
