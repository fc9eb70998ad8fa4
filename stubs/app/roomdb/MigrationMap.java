// Stand-in for the Room migration container app.roomdb.MigrationMap: start version -> (end version -> migration).
package app.roomdb;

import java.util.HashMap;
import java.util.TreeMap;

public class MigrationMap {
	public final HashMap<Integer, TreeMap<Integer, Object>> migrations = new HashMap<>();
}
