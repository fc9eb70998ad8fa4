// Stand-in for Kotlin's null-check intrinsics under the decompiler's name NullChecks; delegates to kotlin.jvm.internal.Intrinsics.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
	private NullChecks() {
	}

	public static boolean areEqual(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void checkNotNull(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void checkNotNull(Object value, String message) {
		Intrinsics.checkNotNull(value, message);
	}

	public static void checkParameter(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}

	public static void checkParameterIsNotNull(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}

	public static void checkValue(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void checkExpressionValueIsNotNull(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void throwUninitializedProperty(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}
}
