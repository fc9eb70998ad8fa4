// Stand-in for the dependency-injection factory type inject.Factory.
package inject;

public interface Factory {
	Object get();
}
