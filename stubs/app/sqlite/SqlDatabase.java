// Stand-in for the Room/SQLite database type app.sqlite.SqlDatabase.
package app.sqlite;

import android.database.Cursor;

public interface SqlDatabase {
	Cursor query(String sql);

	void execSQL(String sql);
}
