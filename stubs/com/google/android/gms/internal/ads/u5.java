// Stand-in for the obfuscated ads-SDK class u5: a report runnable (kind, owner); the stand-in reports nothing.
package com.google.android.gms.internal.ads;

public class u5 implements Runnable {
	public final int kind;
	public final Object owner;

	public u5(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void run() {
	}
}
