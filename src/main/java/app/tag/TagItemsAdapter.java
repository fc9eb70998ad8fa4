package app.tag;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * The tags of one category in the label-tag bar: one square cell per tag code, drawn dark on the
 * bar's white, the selected code on a grey ground. A cell's tag is its code.
 */
public final class TagItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public int selectedCode = -1;
    public View.OnClickListener listener;
    public final int cellSize;

    public TagItemsAdapter(Resources res) {
        this.cellSize = (int) (48 * res.getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView cell = new ImageView(parent.getContext());
        int pad = cellSize / 8;
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        return new RecyclerView.ViewHolder(cell) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int code = (Integer) items.get(position);
        ImageView cell = (ImageView) holder.itemView;
        cell.setImageDrawable(AppUtils.createImageFilter(code, 0xFF424242));
        cell.setTag(code);
        cell.setBackgroundColor(code == selectedCode ? 0xFFBDBDBD : 0);
        cell.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
