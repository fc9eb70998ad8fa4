package app.filter.ui;

import android.graphics.Color;

import app.function.Supplier;
import app.icons3.AdsDrawable;
import app.icons3.ColorIcon;

/**
 * Makes the button icon of filter kind 0 to 7: a colour disc, one hue per kind, dimmed when
 * pressed.
 */
public final class FilterIconSupplier implements Supplier {

    public final int kind;

    public FilterIconSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        int color = Color.HSVToColor(new float[]{kind * 45f, 0.7f, 0.95f});
        return new AdsDrawable(new ColorIcon(color), new ColorIcon(color), new ColorIcon(color), 0.8f, 0.68f, 0.8f);
    }
}
