// Stand-in for the androidx arch-core internal that builds an asynchronous Handler on API 28+.
package app.compat;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
	private HandlerApi28() {
	}

	public static Handler create(Looper looper) {
		return Handler.createAsync(looper);
	}
}
