// Stand-in for the WorkManager operation success state app.workstate.SuccessState.
package app.workstate;

public class SuccessState {
}
