// Stand-in for the obfuscated ads-SDK helper It: XORs a key-stream block into the output.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class It {
	private It() {
	}

	/** Writes length bytes of input XOR keyBlock to output. */
	public static void j(ByteBuffer output, ByteBuffer input, ByteBuffer keyBlock, int length) {
		for (int i = 0; i < length; i++) {
			output.put((byte) (input.get() ^ keyBlock.get()));
		}
	}
}
