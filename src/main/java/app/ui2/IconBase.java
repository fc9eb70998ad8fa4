package app.ui2;

import app.icons3.BaseIcon;
import app.icons3.PaintStyle;

/**
 * Abstract base for icon classes that have a code (iconCode) and a level set by their holder;
 * paintStyles gives the paints the icon draws with.
 */
public abstract class IconBase extends BaseIcon {
	public int level;

	public IconBase(int color) {
		super(color);
	}

	public abstract int iconCode();

	public abstract PaintStyle[] paintStyles();

	@Override
	public PaintStyle[] getPaintStyles() {
		return paintStyles();
	}

	public int getStyle() {
		return iconCode();
	}
}
