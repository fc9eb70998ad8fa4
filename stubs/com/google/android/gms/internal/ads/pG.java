// Stand-in for the obfuscated ads-SDK class pG: a media-codec input-buffer enqueuer (codec, pending error, flush signal, request pool).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.os.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class pG {
	/** Pool of spent requests. */
	public static final ArrayDeque<oG> g = new ArrayDeque<>();
	/** Lock around secure queueing. */
	public static final Object h = new Object();

	public final MediaCodec a;
	/** First error raised while queueing. */
	public final AtomicReference<Throwable> d = new AtomicReference<>();
	/** Opened when the queue has been flushed. */
	public final Signal e = new Signal();

	public pG(MediaCodec codec) {
		this.a = codec;
	}

	public static class Signal {
		public final ConditionVariable condition = new ConditionVariable();

		public void c() {
			condition.open();
		}
	}
}
