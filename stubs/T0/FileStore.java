// Stand-in for the datatransport event store type T0.FileStore.
package T0;

public class FileStore {
}
