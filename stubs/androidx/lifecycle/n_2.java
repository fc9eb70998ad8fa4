// Stand-in for the obfuscated androidx.lifecycle name n_2 (Lifecycle.Event).
package androidx.lifecycle;

public enum n_2 {
	ON_CREATE,
	ON_START,
	ON_RESUME,
	ON_PAUSE,
	ON_STOP,
	ON_DESTROY;

	/** The state reached after this event. */
	public o_2 target() {
		switch (this) {
			case ON_CREATE:
			case ON_STOP:
				return o_2.CREATED;
			case ON_START:
			case ON_PAUSE:
				return o_2.STARTED;
			case ON_RESUME:
				return o_2.RESUMED;
			default:
				return o_2.DESTROYED;
		}
	}
}
