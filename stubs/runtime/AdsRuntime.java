// Stand-in for the ads-SDK runtime runtime.AdsRuntime: its reporter logs locally and sends nothing.
package runtime;

import android.util.Log;

public final class AdsRuntime {
	public static final AdsRuntime INSTANCE = new AdsRuntime();

	public final Reporter reporter = new Reporter();

	public static final class Reporter {
		public void report(String message, Throwable error) {
			Log.w("AdsRuntime", message, error);
		}
	}
}
