/*
 * Callback for SeekBar1DirIntKt that reports each new progress value, plus the start and stop of
 * tracking.
 */
package app.filter.ui;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import com.fenleza.common.widget.SeekBar1DirIntKt;

public interface SeekBar1DirIntListener {
    void onProgressChanged(SeekBar1DirIntKt seekBar, int progress);

    void onStartTracking(SeekBar1DirIntKt seekBar);

    void onStopTracking(SeekBar1DirIntKt seekBar);
}
