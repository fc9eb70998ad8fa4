// Stand-in for the obfuscated androidx TypefaceCompat holder w.d_2: its implementation a.
package w;

import typefaces.TypefaceCache;

public final class d_2 {
	public static final TypefaceCache a = new TypefaceCache();

	private d_2() {
	}
}
