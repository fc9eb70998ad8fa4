// Stand-in for the WorkManager request work.WorkRequest: id, spec and tags.
package work;

import java.util.HashSet;
import java.util.UUID;

import workdb.WorkSpec;

public class WorkRequest {
	public UUID id;
	public WorkSpec workSpec;
	public HashSet tags;
}
