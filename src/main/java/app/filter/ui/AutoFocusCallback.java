package app.filter.ui;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.icons3.BaseIcon;
import app.ui.H_2;
import app.ui.V_2;
import app.ui.y_2;

import java.util.ArrayList;

/**
 * Adapter of a bar's icon row: one icon from createSwatch(id) for each id, the selected one
 * marked as selected. A tap goes to listener, with the position in the view's tag.
 */
public abstract class AutoFocusCallback extends y_2 {

    public final int itemSize;
    public ArrayList<Integer> ids = new ArrayList<>();
    public int selectedPosition = -1;
    public IndexedItemClickListener listener;

    public AutoFocusCallback(Resources res) {
        itemSize = Math.round(48 * res.getDisplayMetrics().density);
    }

    public abstract BaseIcon createSwatch(int index);

    @Override
    public final int a() {
        return ids.size();
    }

    @Override
    public final void c(V_2 holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageDrawable(createSwatch(ids.get(position)));
        view.setSelected(position == selectedPosition);
        view.setTag(position);
        view.setOnClickListener(listener);
    }

    @Override
    public final V_2 d(ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new H_2(itemSize, itemSize));
        return new V_2(view) {
        };
    }
}
