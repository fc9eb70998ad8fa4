// Stand-in for the Play-services completion listener Q1.CompleteRunnable: on the executor, drops the tracked result entry.
package Q1;

import java.util.Map;
import java.util.concurrent.Executor;

import A.AdConfig;

public class CompleteRunnable implements Runnable {
	public final Executor executor;
	public final AdConfig config;

	public CompleteRunnable(Executor executor, AdConfig config) {
		this.executor = executor;
		this.config = config;
	}

	@Override
	public void run() {
		executor.execute(() -> ((Map) config.parent.results).remove(config.completer));
	}
}
