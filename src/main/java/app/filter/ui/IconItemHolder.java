package app.filter.ui;

import app.ui.V_2;

/**
 * View holder of a colour bar cell (SwatchAdapter).
 */
public final class IconItemHolder extends V_2 {
	public final IconItemView iconView;

	public IconItemHolder(IconItemView iconView) {
		super(iconView);
		this.iconView = iconView;
	}
}
