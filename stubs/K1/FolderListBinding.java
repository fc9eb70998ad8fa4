// Stand-in for the dependency-injection provider type K1.FolderListBinding (a provider, not a view binding).
package K1;

public interface FolderListBinding {
	Object get();
}
