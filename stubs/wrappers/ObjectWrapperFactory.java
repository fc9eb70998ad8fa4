// Stand-in for the Kotlin string-template helpers wrappers.ObjectWrapperFactory (wrap, formatRange).
package wrappers;

public final class ObjectWrapperFactory {
	private ObjectWrapperFactory() {
	}

	public static String wrap(int value, String prefix, String suffix) {
		return prefix + value + suffix;
	}

	public static String formatRange(int start, int end, String startLabel, String endLabel) {
		return startLabel + start + endLabel + end;
	}
}
