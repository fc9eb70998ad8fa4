package app.filter.ui;

import android.widget.ImageView;

import ads.remote.AndroidUtils;

/**
 * The two flip buttons of the options-actions bar: 0 horizontal, 1 vertical, each shown selected
 * while the picture is flipped that way.
 */
public final class FlipAdapter implements ImageAdapter {
    public final boolean flipX;
    public final boolean flipY;

    public FlipAdapter(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void bindImage(ImageView imageView, int index) {
        imageView.setImageDrawable(index == 0 ? AndroidUtils.getFlipHorizontalIcon() : AndroidUtils.getFlipVerticalIcon());
        imageView.setSelected(index == 0 ? flipX : flipY);
        imageView.setTag(index);
    }
}
