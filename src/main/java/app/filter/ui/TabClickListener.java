package app.filter.ui;

import android.view.View;

import java.util.ArrayList;

import ads.remote.AndroidUtils;
import app.camera.CalnelixPhotoFragment;
import app.grid.ImageTagView;
import app.tabs.TabStyleBarsContainer;
import app.tag.TagItemsAdapter;
import app.viewer.ImageViewerBinding;

/**
 * A tab of the label-tag bar: the tab's tag is its index among AndroidUtils.getPendingCodes();
 * the tags of that category replace the bar's items, the frame's current tag marked.
 */
public final class TabClickListener implements View.OnClickListener {
    public final ImageViewerBinding binding;

    public TabClickListener(ImageViewerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        int category = (Integer) AndroidUtils.getPendingCodes().get(index);
        TabStyleBarsContainer tabBars = (TabStyleBarsContainer) binding.tabBars;
        tabBars.selectTab(index);
        ArrayList items = ((CalnelixPhotoFragment) binding.mManager).getCategoryItems(category);
        int selected = ((ImageTagView) binding.imageTagView).getSelectedImageTag().iconCode();
        tabBars.showItems((TagItemsAdapter) binding.itemsAdapter, items, selected, (ItemClickListener) binding.itemClickListener.getValue(), false);
    }
}
