// Stand-in for the obfuscated library interface P0.ObjectFactory (a provider: get() builds the object).
package P0;

public interface ObjectFactory {
	Object get();
}
