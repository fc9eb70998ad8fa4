// Stand-in for the datatransport clock type concurrency.ThreadPool (kind 28 wall clock, 27 uptime clock).
package concurrency;

import android.os.SystemClock;

public class ThreadPool {
	public final int kind;

	public ThreadPool(int kind) {
		this.kind = kind;
	}

	public long getTime() {
		return kind == 28 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
	}
}
