// Stand-in for the library task state state.TaskState: the executor its work goes to.
package state;

import executors.Executor2;

public class TaskState {
	public Executor2 executor;
}
