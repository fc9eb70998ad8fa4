// Stand-in for the obfuscated androidx.lifecycle name o_2 (Lifecycle.State, in order).
package androidx.lifecycle;

public enum o_2 {
	DESTROYED,
	INITIALIZED,
	CREATED,
	STARTED,
	RESUMED
}
