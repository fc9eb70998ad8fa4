/*
 * Supplies swatch icons for a resource-backed callback: each requested index yields a ColorIcon
 * built from that index and one fixed constant.
 */
package app.fenrotor;

import android.content.res.Resources;

import app.icons3.BaseIcon;

import app.filter.ui.AutoFocusCallback;

import app.icons3.ColorIcon;

public final class ColorPaintFactory extends AutoFocusCallback {

	public ColorPaintFactory(Resources resources) {
		super(resources);
	}

	@Override
	public final BaseIcon createSwatch(int index) {
		return new ColorIcon(index, (int) 4293388129L);
	}
}
