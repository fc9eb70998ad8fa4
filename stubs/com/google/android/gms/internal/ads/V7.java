// Stand-in for the obfuscated ads-SDK flag type V7: a named boolean flag with its default.
package com.google.android.gms.internal.ads;

public class V7 {
	public final String name;
	public final boolean defaultValue;

	public V7(String name, boolean defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}
}
