// Stand-in for the obfuscated ads-SDK helper vt: records a pending error (f) and computes a Poly1305 tag (i).
package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class vt {
	private vt() {
	}

	/** Keeps the first error. */
	public static void f(AtomicReference<Throwable> pending, Throwable error) {
		pending.compareAndSet(null, error);
	}

	/** Poly1305 tag (16 bytes) of data under a 32-byte one-time key. */
	public static byte[] i(byte[] key, byte[] data) {
		BigInteger p = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
		byte[] rBytes = new byte[16];
		System.arraycopy(key, 0, rBytes, 0, 16);
		rBytes[3] &= 15;
		rBytes[7] &= 15;
		rBytes[11] &= 15;
		rBytes[15] &= 15;
		rBytes[4] &= (byte) 252;
		rBytes[8] &= (byte) 252;
		rBytes[12] &= (byte) 252;
		BigInteger r = littleEndian(rBytes, 0, 16);
		BigInteger s = littleEndian(key, 16, 16);
		BigInteger acc = BigInteger.ZERO;
		for (int offset = 0; offset < data.length; offset += 16) {
			int n = Math.min(16, data.length - offset);
			BigInteger block = littleEndian(data, offset, n).add(BigInteger.ONE.shiftLeft(8 * n));
			acc = acc.add(block).multiply(r).mod(p);
		}
		acc = acc.add(s);
		byte[] tag = new byte[16];
		for (int k = 0; k < 16; k++) {
			tag[k] = acc.shiftRight(8 * k).byteValue();
		}
		return tag;
	}

	private static BigInteger littleEndian(byte[] bytes, int offset, int length) {
		byte[] big = new byte[length + 1];
		for (int k = 0; k < length; k++) {
			big[length - k] = bytes[offset + k];
		}
		return new BigInteger(big);
	}
}
