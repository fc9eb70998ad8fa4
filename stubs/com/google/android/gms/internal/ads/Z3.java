// Stand-in for the obfuscated ads-SDK callback type Z3: told of a load error.
package com.google.android.gms.internal.ads;

public interface Z3 {
	void C(a4 error);
}
