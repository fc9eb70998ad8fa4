// Stand-in for the Kotlin collections helpers collections.CollectionUtils: lastIndex(list), toArrayList(array).
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
	private CollectionUtils() {
	}

	public static int lastIndex(List list) {
		return list.size() - 1;
	}

	public static <T> ArrayList<T> toArrayList(T[] array) {
		return new ArrayList<>(Arrays.asList(array));
	}
}
