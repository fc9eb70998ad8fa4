package app.filter.ui;

import android.view.View;

import ads.remote.AndroidUtils;
import app.grid.ImageTagView;
import app.tabs.TabStyleBarsContainer;
import app.tag.TagItemsAdapter;
import app.ui2.IconBase;
import app.util.AppUtils;
import app.viewer.ImageViewerBinding;

/**
 * A tag of the label-tag bar: the view's tag is the tag code, which becomes the frame's tag (in
 * white, its level the category of the current tab) and the bar's marked item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ImageViewerBinding binding;

    public ItemClickListener(ImageViewerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        int code = (Integer) v.getTag();
        IconBase tag = AppUtils.createImageFilter(code, 0xFFFFFFFF);
        tag.level = (Integer) AndroidUtils.getPendingCodes().get(((TabStyleBarsContainer) binding.tabBars).getCurrent());
        ((ImageTagView) binding.tagChangeListener).setImageTag(tag);
        TagItemsAdapter adapter = (TagItemsAdapter) binding.itemsAdapter;
        adapter.selectedCode = code;
        adapter.notifyDataSetChanged();
    }
}
