// Stand-in for the androidx arch-core internal thread factory of the task executor's disk-IO pool.
package app.billing;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatcherThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger();

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setName("arch_disk_io_" + count.getAndIncrement());
		return thread;
	}
}
