// Stand-in for the settable future app.state.StateHolder: the first value or error set wins.
package app.state;

public class StateHolder {
	public Object value;
	public Throwable error;
	public boolean done;

	public synchronized boolean set(Object value) {
		if (done) {
			return false;
		}
		done = true;
		this.value = value;
		return true;
	}

	public synchronized boolean setException(Throwable error) {
		if (done) {
			return false;
		}
		done = true;
		this.error = error;
		return true;
	}
}
