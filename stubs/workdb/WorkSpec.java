// Stand-in for the WorkManager row workdb.WorkSpec: the fields a copy carries.
package workdb;

public class WorkSpec {
	public String id;
	public String workerClassName;
	public int state;
	public String inputMergerClassName;
	public work.Data input;
	public work.Data output;
	public long initialDelay;
	public long intervalDuration;
	public long flexDuration;
	public work.Constraints constraints;
	public int runAttemptCount;
	public int backoffPolicy;
	/**
	 * Zero here; WorkManager's WorkSpec defaults it to 30 seconds.
	 */
	public long backoffDelayDuration;
	public long periodStartTime;
	public long minimumRetentionDuration;
	public long scheduleRequestedAt;
	public boolean expedited;
	public int outOfQuotaPolicy;

	public WorkSpec() {
	}

	public WorkSpec(String id, String workerClassName) {
		this.id = id;
		this.workerClassName = workerClassName;
		this.input = work.Data.EMPTY;
		this.output = work.Data.EMPTY;
		this.constraints = work.Constraints.NONE;
	}
}
