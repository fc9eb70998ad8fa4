// Stand-in for the obfuscated ads-SDK class ra (an interstitial ad): showing it does nothing visible.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class ra {
	/** Shows the interstitial over the activity. */
	public void b(Activity activity) {
	}
}
