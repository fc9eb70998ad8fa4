package app.filter.ui;

import android.widget.ImageView;

import app.ui.V_2;

/**
 * Holder of an icon cell of a y_2 adapter.
 */
public final class IconViewHolder extends V_2 {

    public final ImageView imageView;

    public IconViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
