// Stand-in for the obfuscated ads-SDK flag list Z7; Q7 gates error reporting and is off.
package com.google.android.gms.internal.ads;

public final class Z7 {
	public static final V7 Q7 = new V7("report_errors", false);

	private Z7() {
	}
}
