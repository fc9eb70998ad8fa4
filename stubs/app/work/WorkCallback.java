// Stand-in for the WorkManager database callback type app.work.WorkCallback.
package app.work;

public class WorkCallback {
}
