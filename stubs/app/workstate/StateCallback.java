// Stand-in for the WorkManager operation type app.workstate.StateCallback: its in-progress state.
package app.workstate;

public interface StateCallback {
	Object DEFAULT_STATE = new Object();
}
