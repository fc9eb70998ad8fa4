// Stand-in for the Room query type db.Query: SQL with bound arguments, from a pool.
package db;

public class Query {
	public final String sql;
	public final Object[] args;

	private Query(String sql, int argCount) {
		this.sql = sql;
		this.args = new Object[argCount];
	}

	public static Query acquire(String sql, int argCount) {
		return new Query(sql, argCount);
	}

	public void bindNull(int index) {
		args[index - 1] = null;
	}

	public void bindString(String value, int index) {
		args[index - 1] = value;
	}

	public void release() {
	}
}
