package clip;

import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

/**
 * Run by the viewer's thumbnail loader once the thumbnails it was asked for are loaded.
 * Kind 13 ends the viewer's loading state.
 */
public final class ClipHost implements Runnable {

    public final int kind;
    public final ImageViewerActivityKt activity;

    public ClipHost(int kind, ImageViewerActivityKt activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind == 13 && !activity.isFinishing()) {
            activity.updateLoadingState();
        }
    }
}
