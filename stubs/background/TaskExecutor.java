// Stand-in for the library background executor type background.TaskExecutor.
package background;

public interface TaskExecutor {
	void executeOnBackground(Runnable command);
}
