// Stand-in for the WorkManager delete statement type workdb.SystemIdInfoDeleteStatement.
package workdb;

public abstract class SystemIdInfoDeleteStatement extends db.SharedStatement {
}
