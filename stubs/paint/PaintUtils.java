// Stand-in for the Kotlin sequence-builder helper merged under the name paint.PaintUtils: createContinuation gives the iterator its first step (the source).
package paint;

public final class PaintUtils {
	private PaintUtils() {
	}

	public static Object createContinuation(Object source, Object iterator, Object completion) {
		return source;
	}
}
