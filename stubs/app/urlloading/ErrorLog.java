// Stand-in for the ads-SDK error log app.urlloading.ErrorLog: logs locally.
package app.urlloading;

import android.util.Log;

public final class ErrorLog {
	private ErrorLog() {
	}

	public static void log(String message) {
		Log.w("Ads", message);
	}
}
