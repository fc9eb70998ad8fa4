/*
 * Indexed list of share targets that can be hosted by either the camera preview activity or the
 * image viewer activity. Each constructor fills items from a ProviderFactory with a different
 * code.
 */
package app.filter.ui;

import app.lazy.LazyValue;
import com.fenleza.pinstaphoto.ui.CameraPreviewActivityKt;
import com.fenleza.pinstaphoto.ui.ImageViewerActivityKt;

import app.imageviewer.ProviderFactory;

public final class ShareTargetList extends IndexedItemClickListener {

    public final LazyValue items;

    public ShareTargetList(CameraPreviewActivityKt activity) {
        super(activity);
        items = new LazyValue(new ProviderFactory(19, this));
    }

    public ShareTargetList(ImageViewerActivityKt activity) {
        super(activity);
        items = new LazyValue(new ProviderFactory(20, this));
    }
}
