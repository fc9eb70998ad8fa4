package callbacks;

import com.fenleza.common.widget.SeekBar1DirIntKt;

import app.filter.ui.SeekBar1DirIntListener;
import app.grid.ImageGridView;

/**
 * A seek-bar listener owned by a view. Kind 14: the vignette bar of the photo grid (owner the
 * ImageGridView); the progress (0..255) becomes the photo's vignette alpha, redrawn at once.
 */
public final class ClipHost implements SeekBar1DirIntListener {
    public final int kind;
    public final Object owner;

    public ClipHost(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar1DirIntKt seekBar, int progress) {
        if (kind == 14) {
            ImageGridView grid = (ImageGridView) owner;
            grid.setVignetteAlpha(progress);
            grid.invalidate();
        }
    }

    @Override
    public void onStartTracking(SeekBar1DirIntKt seekBar) {
    }

    @Override
    public void onStopTracking(SeekBar1DirIntKt seekBar) {
    }
}
