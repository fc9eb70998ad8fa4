// Stand-in for the SQLite statement type sqlite.Statement.
package sqlite;

public interface Statement {
	void bindNull(int index);

	void bindString(String value, int index);

	int executeUpdateDelete();
}
