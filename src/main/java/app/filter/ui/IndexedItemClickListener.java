package app.filter.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tabs.TabStyleBarsContainer;

import java.util.ArrayList;

/**
 * Base of two lists: an activity list for a picker (built with the activity), or a row of icons
 * on a bar (built with the bar) where a tap selects an item and is passed to notifySelected with
 * the item's id.
 */
public class IndexedItemClickListener extends BubbleListener implements View.OnClickListener {

    /** the bar that shows the icons (a TabStyleBarsContainer), null for an activity list */
    public final Object bar;
    public final Resources resources;
    public AutoFocusCallback adapter;

    public IndexedItemClickListener(Object bar, Resources resources) {
        super();
        this.bar = bar;
        this.resources = resources;
    }

    public IndexedItemClickListener(Activity activity) {
        super(activity);
        this.bar = null;
        this.resources = activity.getResources();
    }

    /** The icon adapter of the bar; the bar lists override it. */
    public AutoFocusCallback createAdapter() {
        return null;
    }

    /** A bar item was tapped; index is the item's id. */
    public void notifySelected(int index) {
    }

    /** Shows the icons of ids on the bar, with the one whose id is selected marked. */
    public void setItems(int selected, ArrayList<Integer> ids) {
        boolean created = adapter == null;
        if (created) adapter = createAdapter();
        adapter.ids = ids;
        adapter.selectedPosition = ids.indexOf(selected);
        adapter.listener = this;
        TabStyleBarsContainer container = (TabStyleBarsContainer) bar;
        container.setColorItems(adapter, ids, adapter.selectedPosition, this, created || !isShown());
        container.show();
    }

    /** Whether the bar is shown with this list's icons. */
    public boolean isShown() {
        return bar != null && adapter != null && ((TabStyleBarsContainer) bar).isShowing()
                && ((RecyclerView) ((TabStyleBarsContainer) bar).recyclerView).getAdapter() == adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        notifySelected(adapter.ids.get(position));
    }
}
