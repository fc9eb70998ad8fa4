// Stand-in for the obfuscated Kotlin math helper (kotlin.math roundToInt under its shrunk name).
package G1;

public final class a_2 {
	private a_2() {
	}

	/** Rounds to the nearest int, as Kotlin's Float.roundToInt does. */
	public static int D(float value) {
		if (Float.isNaN(value)) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		return Math.round(value);
	}
}
