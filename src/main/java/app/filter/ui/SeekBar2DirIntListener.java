/*
 * Callback that gives a SeekBar2DirIntKt and its new progress value on each change.
 */
package app.filter.ui;

import com.fenleza.common.widget.SeekBar2DirIntKt;

import com.fenleza.common.widget.SeekBar2DirIntKt;

public interface SeekBar2DirIntListener {
    void onProgressChanged(SeekBar2DirIntKt seekBar, int progress);
}
