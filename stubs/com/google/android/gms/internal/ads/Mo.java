// Stand-in for the obfuscated ads-SDK class Mo, which the program uses as a text item's shadow settings; g and h are the last used defaults.
package com.google.android.gms.internal.ads;

public class Mo {
	/** Last used shadow switch and radius, copied into new shadows. */
	public static boolean g;
	public static float h;

	/** Shadow on, radius, and the offset-x, offset-y and colour parameters. */
	public boolean a = g;
	public float b = h;
	public Object c, d, e;
}
