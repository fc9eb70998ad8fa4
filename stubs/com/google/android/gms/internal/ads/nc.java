// Stand-in for the obfuscated ads-SDK crash reporter nc: a(context) gives the reporter, c(where, error) logs it locally.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class nc {
	private static nc instance;

	public static synchronized nc a(Context context) {
		if (instance == null) {
			instance = new nc();
		}
		return instance;
	}

	public void c(String where, Throwable error) {
		Log.w("nc", where, error);
	}
}
