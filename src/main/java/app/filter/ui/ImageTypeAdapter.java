/*
 * Supplies four parallelogram icons to an image list, one for each position. A position maps
 * through iconOrder to an icon type, and the type picks one of the four icon fields. bindImage
 * sets the chosen drawable on the ImageView and stores the type as the view's tag, so later code
 * can read the type back from the view.
 */
package app.filter.ui;

import app.lazy.LazyValue;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.icons3.IconSupplier;
import app.icons3.ParallelogramIcon;

public final class ImageTypeAdapter implements ImageAdapter {

    public final LazyValue firstIcon = new LazyValue(new IconSupplier(14));

    public final LazyValue secondIcon = new LazyValue(new IconSupplier(15));

    public final LazyValue thirdIcon = new LazyValue(new IconSupplier(16));

    public final LazyValue fourthIcon = new LazyValue(new IconSupplier(17));

    // display order of the icon types
    public final int[] iconOrder = {0, 2, 3, 1};

    @Override
    public final int getCount() {
        return iconOrder.length;
    }

    @Override
    public final void bindImage(ImageView imageView, int index) {
        // Example: position 1 gives type 2, which binds secondIcon and tags the view with 2; an
        // index outside 0..3 throws ArrayIndexOutOfBoundsException here.
        int icon = iconOrder[index];
        Drawable drawable = null;
        switch (icon) {
            case 1:
                drawable = (ParallelogramIcon) fourthIcon.a();
                break;
            case 2:
                drawable = (ParallelogramIcon) secondIcon.a();
                break;
            case 3:
                drawable = (ParallelogramIcon) thirdIcon.a();
                break;
            case 0:
                drawable = (ParallelogramIcon) firstIcon.a();
                break;
        }
        imageView.setImageDrawable(drawable);
        imageView.setTag(icon);
    }
}
