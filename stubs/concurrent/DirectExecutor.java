// Stand-in for the library direct executor concurrent.DirectExecutor: runs each task on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
	public final int kind;

	public DirectExecutor(int kind) {
		this.kind = kind;
	}

	@Override
	public void execute(Runnable command) {
		command.run();
	}
}
