// Stand-in for androidx.work.impl.WorkDatabase_Impl (WorkManager is not served here): the database type only.
package androidx.work.impl;

import app.roomdb.BaseDatabase;

public abstract class WorkDatabase_Impl extends BaseDatabase implements db.Database {
	public static int s;
}
