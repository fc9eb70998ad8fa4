// Stand-in for the dependency-injection provider type t3.Provider.
package t3;

public interface Provider {
	Object get();
}
