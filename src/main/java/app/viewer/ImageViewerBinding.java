package app.viewer;

import android.content.res.Resources;

import app.filter.ui.ItemClickListener;
import app.filter.ui.TabClickListener;
import app.lazy.LazyValue;
import app.tabs.TabStyleBarsContainer;

/**
 * The editor's label-tag bar: tabs of the tag categories (AndroidUtils.getPendingCodes()) over
 * the tags of the chosen category (itemsAdapter). mManager is the editor fragment, whose
 * getCategoryItems gives a category's tags; a picked tag goes to imageTagView, the frame's tag
 * badge (tagChangeListener).
 */
public final class ImageViewerBinding {
    public final Object tabBars;
    public final Object resources;
    public Object mManager;
    public Object imageTagView;
    public Object tagChangeListener;
    public Object itemsAdapter;
    public final LazyValue tabClickListener = new LazyValue(() -> new TabClickListener(this));
    public final LazyValue itemClickListener = new LazyValue(() -> new ItemClickListener(this));

    public ImageViewerBinding(TabStyleBarsContainer tabBars, Resources resources) {
        this.tabBars = tabBars;
        this.resources = resources;
    }
}
