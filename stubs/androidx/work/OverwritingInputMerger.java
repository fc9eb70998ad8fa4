// Stand-in for androidx.work.OverwritingInputMerger (WorkManager is not served here): its class name is recorded.
package androidx.work;

public class OverwritingInputMerger {
}
