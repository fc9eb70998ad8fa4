/*
 * Produces the swatch icons for an AutoFocusCallback base: each createSwatch call returns a new
 * ColorSwatchIcon that starts opaque black (0xff000000) and carries the requested index.
 */
package app.filter.ui;

import android.content.res.Resources;

import app.icons3.BaseIcon;
import swatch.ColorSwatchIcon;

public final class ColorSwatchAdapter extends AutoFocusCallback {

    @Override
    public final BaseIcon createSwatch(int index) {
        ColorSwatchIcon colorSwatchIcon = new ColorSwatchIcon(0xff000000, 3, (byte) 0);
        colorSwatchIcon.index = index;
        return colorSwatchIcon;
    }

    public ColorSwatchAdapter(Resources res) {
        super(res);
    }
}
