// Stand-in for the obfuscated Kotlin function type of no arguments (kotlin.jvm.functions.Function0 under its shrunk name).
package E3;

/** Makes a value on demand; LazyValue holds what it makes. Other supplier names extend it. */
public interface a_2 {
	Object a();
}
