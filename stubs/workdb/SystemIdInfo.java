// Stand-in for the WorkManager row workdb.SystemIdInfo.
package workdb;

public class SystemIdInfo {
	public final String workSpecId;
	public final int systemId;

	public SystemIdInfo(String workSpecId, int systemId) {
		this.workSpecId = workSpecId;
		this.systemId = systemId;
	}
}
