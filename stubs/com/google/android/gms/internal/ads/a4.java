// Stand-in for the obfuscated ads-SDK error a4: a code and a message.
package com.google.android.gms.internal.ads;

public class a4 {
	public final int code;
	public final String message;

	public a4(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return "Error " + code + ": " + message;
	}
}
