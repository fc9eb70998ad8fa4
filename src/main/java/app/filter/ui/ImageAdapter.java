package app.filter.ui;

import android.widget.ImageView;

/**
 * A fixed row of images: how many, and the image of each position.
 */
public interface ImageAdapter {
    int getCount();

    void bindImage(ImageView imageView, int index);
}
