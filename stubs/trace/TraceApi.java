// Stand-in for the androidx Trace compat (API 29+), trace.TraceApi.
package trace;

import android.os.Trace;

public final class TraceApi {
	private TraceApi() {
	}

	public static boolean isEnabled() {
		return Trace.isEnabled();
	}
}
