// Stand-in for the Room shared statement type db.SharedStatement.
package db;

import sqlite.Statement;

public abstract class SharedStatement {
	public abstract Statement acquire();

	public abstract void release(Statement statement);
}
