// Stand-in for the library task executor execution.TaskExecutor: submit(task) runs it on its pool.
package execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executors.Executor2;

public class TaskExecutor implements Executor2 {
	private final ExecutorService pool = Executors.newCachedThreadPool();

	public void submit(Runnable task) {
		pool.submit(task);
	}

	@Override
	public void execute(Runnable command) {
		submit(command);
	}
}
