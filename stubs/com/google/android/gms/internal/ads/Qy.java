// Stand-in for the obfuscated ads-SDK stream-cipher base Qy: initial counter a, nonce size g(), key-stream block k(counter, nonce).
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;

public abstract class Qy {
	public final int a;

	public Qy(int initialCounter) {
		this.a = initialCounter;
	}

	public abstract int g();

	public abstract ByteBuffer k(int counter, byte[] nonce) throws InvalidKeyException;
}
