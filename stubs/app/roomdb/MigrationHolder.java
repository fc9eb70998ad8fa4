// Stand-in for the Room database configuration app.roomdb.MigrationHolder.
package app.roomdb;

public class MigrationHolder {
	public final MigrationMap migrationContainer = new MigrationMap();
	public boolean allowDestructiveOnDowngrade;
	public boolean requireMigration = true;
}
