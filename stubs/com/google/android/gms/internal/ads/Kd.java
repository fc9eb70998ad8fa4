// Stand-in for the obfuscated ads-SDK task Kd: completes once, with an error through d(); listeners run when it is done.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Kd {
	private final ArrayList<Runnable> listeners = new ArrayList<>();
	private final ArrayList<Executor> executors = new ArrayList<>();
	public Throwable error;
	public boolean done;

	/** Adds a listener, run on the executor when the task completes (at once if it has). */
	public void a(Runnable listener, Executor executor) {
		synchronized (this) {
			if (!done) {
				listeners.add(listener);
				executors.add(executor);
				return;
			}
		}
		executor.execute(listener);
	}

	/** Completes the task with an error; later calls change nothing. */
	public boolean d(Throwable throwable) {
		ArrayList<Runnable> toRun;
		ArrayList<Executor> on;
		synchronized (this) {
			if (done) {
				return false;
			}
			done = true;
			error = throwable;
			toRun = new ArrayList<>(listeners);
			on = new ArrayList<>(executors);
			listeners.clear();
			executors.clear();
		}
		for (int i = 0; i < toRun.size(); i++) {
			on.get(i).execute(toRun.get(i));
		}
		return true;
	}
}
