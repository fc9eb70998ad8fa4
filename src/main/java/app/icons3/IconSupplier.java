package app.icons3;

import app.filter.ui.IconCache;
import app.filter.ui.ImageTypeAdapter;
import app.function.Supplier;
import app.shape.PatternLayer;

/**
 * Makes lazily held icons and icon holders by kind: 14 to 17 the four order icons, 18 and 23 the
 * order icon adapter of an actions bar, 22 an icon cache, 24 to 29 the mix icon buttons.
 */
public final class IconSupplier implements Supplier {
	public final int kind;

	public IconSupplier(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 14:
			case 15:
			case 16:
			case 17:
				return new ParallelogramIcon(kind - 14);
			case 22:
				return new IconCache();
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				return new AdsDrawable(new PatternLayer(-1, kind), new PatternLayer(-1, kind), new PatternLayer(-1, kind), 1f, 0.85f, 1f);
			default:
				return new ImageTypeAdapter();
		}
	}
}
