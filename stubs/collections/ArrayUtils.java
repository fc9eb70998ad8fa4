// Stand-in for the Kotlin collections helper collections.ArrayUtils: toList(array) as a new list.
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
	private ArrayUtils() {
	}

	public static <T> List<T> toList(T[] array) {
		return new ArrayList<>(Arrays.asList(array));
	}
}
