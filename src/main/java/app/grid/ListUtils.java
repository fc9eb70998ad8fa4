package app.grid;

import java.util.ArrayList;

import collections.CollectionUtils;

public final class ListUtils {

	/**
	 * Returns a list built from a one-element array holding zero.
	 */
	public static final ArrayList<Integer> zeroList() {
		Integer[] integers = {0};

		return CollectionUtils.toArrayList(integers);
	}
}
