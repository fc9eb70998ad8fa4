// Stand-in for the collection-internal deleted-slot marker app.collection.Markers.
package app.collection;

public final class Markers {
	public static final Object DELETED = new Object();

	private Markers() {
	}
}
