// Stand-in for the library map collection.SmallArrayMap: androidx SimpleArrayMap.
package collection;

import androidx.collection.SimpleArrayMap;

public class SmallArrayMap extends SimpleArrayMap<Object, Object> {
	public SmallArrayMap(int capacity) {
		super(capacity);
	}
}
