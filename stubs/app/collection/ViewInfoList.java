// Stand-in for the RecyclerView-internal long-keyed list app.collection.ViewInfoList: values with DELETED slots and a garbage flag.
package app.collection;

import java.util.Arrays;

/**
 * Keeps keys in insertion order and finds them by linear search, unlike androidx LongSparseArray,
 * which keeps keys sorted and binary-searches.
 */
public class ViewInfoList {
	public long[] keys = new long[10];
	public Object[] values = new Object[10];
	public int count;
	public boolean garbage;

	public int size() {
		if (garbage) {
			compact();
		}
		return count;
	}

	public Object valueAt(int index) {
		if (garbage) {
			compact();
		}
		return values[index];
	}

	public void put(long key, Object value) {
		if (garbage) {
			compact();
		}
		for (int i = 0; i < count; i++) {
			if (keys[i] == key) {
				values[i] = value;
				return;
			}
		}
		if (count == keys.length) {
			keys = Arrays.copyOf(keys, count * 2);
			values = Arrays.copyOf(values, count * 2);
		}
		keys[count] = key;
		values[count] = value;
		count++;
	}

	private void compact() {
		int kept = 0;
		for (int i = 0; i < count; i++) {
			if (values[i] != Markers.DELETED) {
				keys[kept] = keys[i];
				values[kept] = values[i];
				kept++;
			}
		}
		for (int i = kept; i < count; i++) {
			values[i] = null;
		}
		count = kept;
		garbage = false;
	}
}
