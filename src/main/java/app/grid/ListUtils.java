/*
 * Builds a new mutable ArrayList holding the single Integer zero.
 */
package app.grid;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ListUtils {

	public static final ArrayList<Integer> zeroList() {
		Integer[] integers = {0};

		return CollectionsKt.arrayListOf(integers);
	}
}
