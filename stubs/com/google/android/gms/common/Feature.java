// Stand-in for com.google.android.gms.common.Feature (Play services base): a named API feature and version.
package com.google.android.gms.common;

public class Feature {
	public final String name;
	public final long version;

	public Feature(String name, long version) {
		this.name = name;
		this.version = version;
	}
}
