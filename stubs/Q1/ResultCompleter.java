// Stand-in for the Play-services task completion source Q1.ResultCompleter.
package Q1;

public class ResultCompleter {
	public final CompletionState state = new CompletionState();

	public void setException(Exception e) {
		synchronized (state.lock) {
			if (state.complete) {
				return;
			}
			state.complete = true;
			state.exception = e;
		}
		state.dispatcher.notifyListeners(state);
	}
}
