// Stand-in for the Room migration type app.migration.Migration.
package app.migration;

import app.sqlite.SqlDatabase;

public abstract class Migration {
	public abstract void migrate(SqlDatabase database);
}
