// Stand-in for the library thread pool type threads.ThreadPool (emoji font loader's executor).
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
	public final ExecutorService executor;

	public ThreadPool(int threads) {
		this.executor = Executors.newFixedThreadPool(Math.max(1, threads));
	}
}
