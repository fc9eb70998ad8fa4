// Stand-in for the library clock/listener-holder type y1.ThreadPool (kind 28 wall clock, 27 uptime clock).
package y1;

import android.os.SystemClock;

public class ThreadPool {
	public final int kind;

	public ThreadPool() {
		this(0);
	}

	public ThreadPool(int kind) {
		this.kind = kind;
	}

	public long getTime() {
		return kind == 28 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
	}
}
