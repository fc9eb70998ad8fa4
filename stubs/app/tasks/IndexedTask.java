// Stand-in for the androidx arch-core internal executors: kind 0 runs on the shared task executor's IO pool, kind 1 posts to the main thread.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.billing.BillingManager;

public final class IndexedTask implements Executor {
	public final int kind;

	public IndexedTask(int kind) {
		this.kind = kind;
	}

	@Override
	public void execute(Runnable command) {
		if (kind == 1) {
			new Handler(Looper.getMainLooper()).post(command);
		} else {
			BillingManager.getInstance().dispatcher.executor.execute(command);
		}
	}
}
