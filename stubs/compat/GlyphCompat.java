// Stand-in for the emoji2 glyph compat holder compat.GlyphCompat: the platform version.
package compat;

import android.os.Build;

public final class GlyphCompat {
	public static final int version = Build.VERSION.SDK_INT;

	private GlyphCompat() {
	}
}
