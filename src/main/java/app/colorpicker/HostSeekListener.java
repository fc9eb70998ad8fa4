/*
 * Seek bar listener that reacts only to progress changes, calling castToLine on the view's
 * selection controller each time; it ignores the progress value, and tracking start and stop do
 * nothing.
 */
package app.colorpicker;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.filter.ui.SeekBar1DirIntListener;

public final class HostSeekListener implements SeekBar1DirIntListener {
    public final SbLineView lineView;

    public HostSeekListener(SbLineView lineView) {
        this.lineView = lineView;
    }

    @Override
    public final void onStartTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    @Override
    public final void onStopTracking(SeekBar1DirIntKt seekBar1DirIntKt) {
    }

    @Override
    public final void onProgressChanged(SeekBar1DirIntKt seekBar1DirIntKt, int i) {
        this.lineView.selectionController.castToLine();
    }
}
