// Stand-in for the datatransport schema manager type persistence.SchemaManager.
package persistence;

public class SchemaManager {
}
