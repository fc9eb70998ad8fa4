// Stand-in for the obfuscated ads-SDK failure listener type Ld.
package com.google.android.gms.internal.ads;

public interface Ld {
	void a(Throwable error);
}
