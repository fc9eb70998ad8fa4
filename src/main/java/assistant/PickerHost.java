package assistant;

import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import app.filter.ui.BubbleListener;

/**
 * The image viewer's second activity list (request code 2 of its options provider).
 */
public final class PickerHost extends BubbleListener {

    public PickerHost(ImageViewerActivityKt activity) {
        super(activity);
    }
}
