package app.icons;

import app.icons3.ButtonIcon;

/** Button icons built once and shared by every bar that shows them. */
public final class IconCache {
	public static ButtonIcon sCheckIcon;
	public static ButtonIcon sPatternIcon;

	private IconCache() {
	}
}
