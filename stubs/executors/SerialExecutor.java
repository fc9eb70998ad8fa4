// Stand-in for the library serial executor executors.SerialExecutor: runs tasks one after another on one thread.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor implements Executor {
	private final ExecutorService thread = Executors.newSingleThreadExecutor();

	@Override
	public void execute(Runnable command) {
		thread.execute(command);
	}
}
