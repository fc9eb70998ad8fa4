package app.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a tab-style bar of the editor: the backdrop with its tab list (recyclerView), the
 * style and palette lists, the option icon and divider, the font list with its style button, and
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
    private int current = -1;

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
        if (recyclerView != null) {
            ((RecyclerView) recyclerView).scrollToPosition(index);
        }
    }

    public boolean isShowing() {
        return backdrop != null && ((View) backdrop).getVisibility() == View.VISIBLE;
    }

    /** Whether the bar is shown with tab index selected. */
    public boolean isShowing(int index) {
        return isShowing() && current == index;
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
        selectTab(selectedIndex < 0 ? 0 : selectedIndex);
    }

    /**
     * Fills the tab list with one labelled tab per id (kind 2: text tabs); a tab's tag is its
     * index, which listener gets on a click. selected is marked current.
     */
    public void setItems(int kind, final java.util.List<Integer> ids, final java.util.List<String> labels, int selected, final View.OnClickListener listener) {
        RecyclerView list = (RecyclerView) recyclerView;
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
    }

    /** Shows the bar's backdrop. */
    public void show() {
        ((View) backdrop).setVisibility(View.VISIBLE);
    }

    public void scrollTo(int position) {
        ((RecyclerView) fontList).scrollToPosition(position);
    }
}
