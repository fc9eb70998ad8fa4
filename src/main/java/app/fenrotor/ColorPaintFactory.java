package app.fenrotor;

import android.content.res.Resources;

import app.icons3.BaseIcon;

import app.filter.ui.BaseIconFactory;

import app.icons3.ColorIcon;

public final class ColorPaintFactory extends BaseIconFactory {

	public ColorPaintFactory(Resources resources) {
		super(resources);
	}

	@Override
	public final BaseIcon createIcon(int index) {
		// The literal exceeds the int range, so it is written as a long; the cast keeps the low 32
		// bits.
		return new ColorIcon(index, (int) 4293388129L);
	}
}
