// Stand-in for the datatransport store configuration type store.StoreConfig.
package store;

public class StoreConfig {
}
