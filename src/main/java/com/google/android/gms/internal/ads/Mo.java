package com.google.android.gms.internal.ads;

/** A text item's shadow settings (the program's class, under its shrunk name); g and h are the last used defaults. */
public class Mo {
	/** Last used shadow switch and radius, copied into new shadows. */
	public static boolean g;
	public static float h;

	/** Shadow on, radius, and the offset-x, offset-y and colour parameters. */
	public boolean a = g;
	public float b = h;
	public Object c, d, e;
}
