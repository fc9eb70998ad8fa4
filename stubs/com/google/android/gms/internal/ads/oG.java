// Stand-in for the obfuscated ads-SDK class oG: one queued media-codec input buffer request.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class oG {
	/** Buffer index, size, crypto info, presentation time (us), flags. */
	public int a;
	public int b;
	public MediaCodec.CryptoInfo c;
	public long d;
	public int e;
}
