// Stand-in for the Play-services task state Q1.CompletionState: completes once, then tells its listeners.
package Q1;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class CompletionState {
	public final Object lock = new Object();
	public boolean complete;
	public Object result;
	public Exception exception;
	public final Dispatcher dispatcher = new Dispatcher();

	/** Runs the queued listeners if the task is complete. */
	public void flush() {
		synchronized (lock) {
			if (!complete) {
				return;
			}
		}
		dispatcher.notifyListeners(this);
	}

	public static class Dispatcher implements Executor {
		private final ArrayList<Runnable> queued = new ArrayList<>();

		@Override
		public void execute(Runnable listener) {
			synchronized (queued) {
				queued.add(listener);
			}
		}

		public void notifyListeners(CompletionState state) {
			ArrayList<Runnable> toRun;
			synchronized (queued) {
				toRun = new ArrayList<>(queued);
				queued.clear();
			}
			for (Runnable listener : toRun) {
				listener.run();
			}
		}
	}
}
