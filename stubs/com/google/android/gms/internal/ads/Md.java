// Stand-in for the obfuscated ads-SDK success listener type Md.
package com.google.android.gms.internal.ads;

public interface Md {
	void a();
}
