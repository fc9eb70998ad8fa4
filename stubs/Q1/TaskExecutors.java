// Stand-in for the Play-services executors holder Q1.TaskExecutors: the main-thread executor.
package Q1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
	public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);

	private TaskExecutors() {
	}
}
