// Stand-in for the Play-services error logger errors.ErrorLogger: logs locally.
package errors;

import android.util.Log;

public final class ErrorLogger {
	private ErrorLogger() {
	}

	public static void logException(String message, Throwable error) {
		Log.e("ErrorLogger", message, error);
	}
}
