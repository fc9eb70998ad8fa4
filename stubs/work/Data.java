// Stand-in for the WorkManager data type work.Data: a copyable key-value map.
package work;

import java.util.HashMap;

public class Data {
	public static final Data EMPTY = new Data();

	public final HashMap<String, Object> values = new HashMap<>();

	public Data() {
	}

	public Data(Data other) {
		values.putAll(other.values);
	}
}
