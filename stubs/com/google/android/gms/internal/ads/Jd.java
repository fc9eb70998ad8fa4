// Stand-in for the obfuscated ads-SDK class Jd: holder of the direct executor g.
package com.google.android.gms.internal.ads;

public final class Jd {
	/** Runs each task at once on the calling thread. */
	public static final Id g = Runnable::run;

	private Jd() {
	}
}
