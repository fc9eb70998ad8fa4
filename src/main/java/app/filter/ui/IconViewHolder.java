package app.filter.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;


/**
 * Holder of an icon cell of a RecyclerView adapter.
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public IconViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
