// Stand-in for the RecyclerView-internal map app.collection.ViewInfoMap: androidx SimpleArrayMap.
package app.collection;

import androidx.collection.SimpleArrayMap;

public class ViewInfoMap extends SimpleArrayMap<Object, Object> {
	public ViewInfoMap(int capacity) {
		super(capacity);
	}
}
