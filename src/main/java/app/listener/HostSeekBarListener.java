package app.listener;

import android.view.View;

import com.fenleza.common.widget.SeekBar2DirIntKt;

import app.camera.CalnelixPhotoFragment;
import app.filter.ui.SeekBar2DirIntListener;
import app.grid.GridTouchController;

/**
 * A two-direction seek bar of the editor's footer. Kind 4 zooms the frame: the progress
 * (-100..140) becomes the controller's zoom level, whose factor scales every layer of the frame
 * about its centre.
 */
public final class HostSeekBarListener implements SeekBar2DirIntListener {
    public final int kind;
    public final CalnelixPhotoFragment host;

    public HostSeekBarListener(int kind, CalnelixPhotoFragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onProgressChanged(SeekBar2DirIntKt seekBar, int progress) {
        if (kind == 4) {
            GridTouchController controller = host.mCalnelixController;
            controller.zoomLevel.setProgress(progress);
            float factor = controller.scale = controller.zoomLevel.alpha;
            View[] layers = {controller.backgroundView, controller.shadowView, controller.photoView, controller.tagShadow,
                    controller.gridBkgView, controller.tagView, controller.lineItems};
            for (View layer : layers) {
                layer.setScaleX(factor);
                layer.setScaleY(factor);
            }
        }
    }
}
