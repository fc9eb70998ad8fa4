// Stand-in for the obfuscated androidx.lifecycle name r_2 (LifecycleEventObserver): a(source, event).
package androidx.lifecycle;

public interface r_2 {
	void a(t_2 source, n_2 event);
}
