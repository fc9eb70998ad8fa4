// Stand-in for the WorkManager insert adapter type workdb.SystemIdInfoInsertAdapter.
package workdb;

public abstract class SystemIdInfoInsertAdapter {
	public abstract void insert(SystemIdInfo info);
}
