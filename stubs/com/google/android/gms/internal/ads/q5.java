// Stand-in for the obfuscated ads-SDK class q5 (an ad view's touch tracker): events handed to it are dropped.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class q5 {
	public final Signals b = new Signals();

	public static class Signals {
		public void a(MotionEvent event) {
		}
	}
}
