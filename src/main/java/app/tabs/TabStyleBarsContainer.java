package app.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a tab-style bar of the editor: the backdrop with its tab list (styleList) and item
 * list (palette, also named recyclerView, itemsView and fontList), the option icon and divider, the font list with its style button, and
 * the tool bar's title and buttons (bind(View)). Which views a bar has depends on its layout; the
 * others stay null. current is the selected tab.
 */
public class TabStyleBarsContainer {
    public Object backdrop;
    public Object icons;
    public Object styleList;
    public Object palette;
    public Object button;
    public Object footer;
    public Object recyclerView;
    public Object optionIcon;
    public Object optionDivider;
    public Object rootLayout;
    public Object fontList;
    public Object styleBtn;
    public Object curSelStyleNameTv;
    public Object titleView;
    public Object rightButton;
    public Object leftButton;
    /** The item list under the tabs (label-tag bar). */
    public Object itemsView;
    private int current = -1;
    /** The kind of the tabs last set (setItems / showTabs). */
    private int kind = -1;

    /** The tool bar of the colour picker: a title between a left and a right button. */
    public static TabStyleBarsContainer bind(View view) {
        TabStyleBarsContainer bar = new TabStyleBarsContainer();
        bar.rootLayout = view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && bar.titleView == null) {
                bar.titleView = child;
            } else if (child instanceof ImageView) {
                if (bar.leftButton == null) {
                    bar.leftButton = child;
                } else {
                    bar.rightButton = child;
                }
            }
        }
        return bar;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int index) {
        current = index;
    }

    /** Marks tab index selected and scrolls the tab list to it. */
    public void selectTab(int index) {
        current = index;
        if (styleList != null) {
            RecyclerView tabs = (RecyclerView) styleList;
            if (tabs.getAdapter() != null) {
                tabs.getAdapter().notifyDataSetChanged();
            }
            tabs.scrollToPosition(index);
        }
    }

    public boolean isShowing() {
        return backdrop != null && ((View) backdrop).getVisibility() == View.VISIBLE;
    }

    /** Whether the bar is shown with its tabs, of this kind (a colour list alone hides the tabs). */
    public boolean isShowing(int kind) {
        return isShowing() && this.kind == kind && styleList != null && ((View) styleList).getVisibility() == View.VISIBLE;
    }

    public void setOptionClickListener(View.OnClickListener listener) {
        ((View) optionIcon).setVisibility(View.VISIBLE);
        ((View) optionDivider).setVisibility(View.VISIBLE);
        ((View) optionIcon).setOnClickListener(listener);
    }

    public void setApplyClickListener(View.OnClickListener listener) {
        ((View) styleBtn).setOnClickListener(listener);
    }

    /** Shows the colour items of adapter; reset puts the adapter on the list again. */
    public void setColorItems(RecyclerView.Adapter adapter, java.util.List items, int selectedIndex, Object listener, boolean reset) {
        RecyclerView list = (RecyclerView) recyclerView;
        if (reset) {
            list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        list.scrollToPosition(selectedIndex < 0 ? 0 : selectedIndex);
    }

    /**
     * Fills the tab list (styleList) with one labelled tab per id; a tab's tag is its index, which
     * listener gets on a click. selected is marked current; kind names the bar for isShowing.
     */
    public void setItems(int kind, final java.util.List<Integer> ids, final java.util.List<String> labels, int selected, final View.OnClickListener listener) {
        RecyclerView list = (RecyclerView) styleList;
        list.setVisibility(View.VISIBLE);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tab = new TextView(parent.getContext());
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                tab.setPadding(pad, pad / 2, pad, pad / 2);
                return new RecyclerView.ViewHolder(tab) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView tab = (TextView) holder.itemView;
                tab.setText(position < labels.size() ? labels.get(position) : "");
                tab.setTag(position);
                tab.setSelected(position == current);
                tab.setOnClickListener(listener);
            }

            @Override
            public int getItemCount() {
                return ids.size();
            }
        });
        current = selected;
        this.kind = kind;
    }

    /** setItems with the selected tab given by its id. */
    public void showTabs(int kind, java.util.List<Integer> ids, java.util.List<String> labels, int selectedId, View.OnClickListener listener) {
        setItems(kind, ids, labels, ids.indexOf(selectedId), listener);
    }

    /**
     * Shows items in itemsView with selectedCode marked; isNew puts the adapter on the list,
     * else the list is refreshed.
     */
    public void showItems(app.tag.TagItemsAdapter adapter, java.util.List items, int selectedCode, View.OnClickListener listener, boolean isNew) {
        adapter.items = new java.util.ArrayList(items);
        adapter.selectedCode = selectedCode;
        adapter.listener = listener;
        RecyclerView list = (RecyclerView) itemsView;
        if (isNew) {
            list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
            list.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        int position = items.indexOf(selectedCode);
        list.scrollToPosition(position < 0 ? 0 : position);
        list.setVisibility(View.VISIBLE);
    }

    public void showBars() {
        show();
    }

    /** Shows the bar's backdrop. */
    public void show() {
        ((View) backdrop).setVisibility(View.VISIBLE);
    }

    public void scrollTo(int position) {
        ((RecyclerView) fontList).scrollToPosition(position);
    }
}
