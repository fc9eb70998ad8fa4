// Stand-in for the WorkManager operation failure state app.workstate.FailureState.
package app.workstate;

public class FailureState {
	public final Throwable cause;

	public FailureState(Throwable cause) {
		this.cause = cause;
	}
}
