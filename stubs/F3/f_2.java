// Stand-in for the obfuscated Kotlin intrinsics class (kotlin.jvm.internal.Intrinsics under its shrunk name); delegates to the real one.
package F3;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
	private f_2() {
	}

	/** Throws a NullPointerException when the value is null. */
	public static void b(Object value) {
		Intrinsics.checkNotNull(value);
	}

	/** Checks the value of a platform expression. */
	public static void d(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	/** Checks a parameter. */
	public static void e(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}

	/** Throws for a lateinit property read before it was set. */
	public static void g(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}
}
