// Stand-in for the Play-services precondition helper guard.Guard.
package guard;

public final class Guard {
	private Guard() {
	}

	public static <T> T checkNotNull(T value) {
		if (value == null) {
			throw new NullPointerException("null reference");
		}
		return value;
	}
}
