// Stand-in for the WorkManager content-uri triggers work.ContentUriTriggers.
package work;

import java.util.HashSet;

public class ContentUriTriggers {
	public final HashSet triggers = new HashSet();
}
