// Stand-in for the Kotlin pair type app.lang.KeyValue (key, value).
package app.lang;

public class KeyValue {
	public final String first;
	public final Object second;

	public KeyValue(String first, Object second) {
		this.first = first;
		this.second = second;
	}
}
