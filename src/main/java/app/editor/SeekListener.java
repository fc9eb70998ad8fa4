/*
 * Writes each progress change of the vignette bar to the editor screen and marks the screen as
 * changed; starting and stopping a drag do nothing.
 */
package app.editor;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.filter.ui.SeekBar1DirIntListener;

/** The filter screen's vignette bar: its progress (0..255) is the vignette alpha to apply. */
public final class SeekListener implements SeekBar1DirIntListener {
    public final EditorScreen editorScreen;

    public SeekListener(EditorScreen editorScreen) {
        this.editorScreen = editorScreen;
    }

    @Override
    public void onProgressChanged(SeekBar1DirIntKt seekBar, int progress) {
        editorScreen.mVignetteAlpha = progress;
        // Set on every step, and the empty tracking callbacks below never clear it.
        editorScreen.hasChanged = true;
    }

    @Override
    public void onStartTracking(SeekBar1DirIntKt seekBar) {
    }

    @Override
    public void onStopTracking(SeekBar1DirIntKt seekBar) {
    }
}
