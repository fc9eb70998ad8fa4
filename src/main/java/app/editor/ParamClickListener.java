package app.editor;

import android.view.View;

import com.fenleza.common.widget.SeekBar2DirIntKt;

import app.ui.MultiTypeHolder;

/** An icon beside the parameter bar (holder.secondary): side 0 steps it down by one, 1 up. */
public final class ParamClickListener implements View.OnClickListener {
    public final MultiTypeHolder holder;
    public final int side;

    public ParamClickListener(MultiTypeHolder holder, int side) {
        this.holder = holder;
        this.side = side;
    }

    @Override
    public void onClick(View v) {
        SeekBar2DirIntKt seekBar = (SeekBar2DirIntKt) holder.secondary;
        seekBar.stepBy(side == 0 ? -1 : 1);
    }
}
