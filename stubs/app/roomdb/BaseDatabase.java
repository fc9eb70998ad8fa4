// Stand-in for the Room database base app.roomdb.BaseDatabase: its callbacks list.
package app.roomdb;

import java.util.List;

public abstract class BaseDatabase {
	public List callbacks;
}
