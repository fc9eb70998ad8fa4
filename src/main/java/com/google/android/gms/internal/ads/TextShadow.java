package com.google.android.gms.internal.ads;

/** A text item's shadow settings (the program's class); sLastEnabled and sLastRadius are the last used defaults. */
public class TextShadow {
	/** Last used shadow switch and radius, copied into new shadows. */
	public static boolean sLastEnabled;
	public static float sLastRadius;

	/** Shadow on, radius, and the offset-x, offset-y and colour parameters. */
	public boolean enabled = sLastEnabled;
	public float radius = sLastRadius;
	public Object offsetX, offsetY, color;
}
