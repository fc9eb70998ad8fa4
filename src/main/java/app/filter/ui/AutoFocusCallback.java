package app.filter.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.icons3.BaseIcon;

import java.util.ArrayList;

/**
 * Adapter of a bar's icon row: one icon from createSwatch(id) for each id, the selected one
 * marked as selected. A tap goes to listener, with the position in the view's tag.
 */
public abstract class AutoFocusCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int itemSize;
    public ArrayList<Integer> ids = new ArrayList<>();
    public int selectedPosition = -1;
    public IndexedItemClickListener listener;

    public AutoFocusCallback(Resources res) {
        itemSize = Math.round(48 * res.getDisplayMetrics().density);
    }

    public abstract BaseIcon createSwatch(int index);

    @Override
    public final int getItemCount() {
        return ids.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageDrawable(createSwatch(ids.get(position)));
        view.setSelected(position == selectedPosition);
        view.setTag(position);
        view.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
