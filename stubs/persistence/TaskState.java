// Stand-in for the datatransport event store configuration type persistence.TaskState.
package persistence;

public class TaskState {
}
