// Stand-in for the WorkManager constraints work.Constraints.
package work;

public class Constraints {
	public static final Constraints NONE = new Constraints(0);

	public int requiredNetworkType = 1;
	public boolean requiresCharging;
	public boolean requiresDeviceIdle;
	public boolean requiresBatteryNotLow;
	public boolean requiresStorageNotLow;
	public long triggerContentUpdateDelay = -1L;
	public long triggerMaxContentDelay = -1L;
	public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

	public Constraints(int unused) {
	}
}
