/*
 * Colour-item adapter on the AutoFocusCallback base, whose swatch for each index is a
 * ColorItemIcon built from that index.
 */
package app.color;

import android.content.res.Resources;

import app.filter.ui.AutoFocusCallback;
import app.icons3.BaseIcon;
import app.swatch.ColorItemIcon;

public final class ColorAdapter extends AutoFocusCallback {
    @Override
    public final BaseIcon createSwatch(int index) {
        return new ColorItemIcon(index, 1, (byte) 0);
    }

    public ColorAdapter(Resources resources) {
        super(resources);
    }
}
