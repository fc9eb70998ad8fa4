// Stand-in for the Room database operations type db.Database.
package db;

import android.database.Cursor;

public interface Database {
	void assertNotMainThread();

	void beginTransaction();

	void setTransactionSuccessful();

	void endTransaction();

	Cursor query(Query query);
}
