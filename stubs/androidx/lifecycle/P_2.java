// Stand-in for the obfuscated androidx.lifecycle name P_2 (dispatch runnable): sends its event to the registry once.
package androidx.lifecycle;

public class P_2 implements Runnable {
	public final v_2 registry;
	public final n_2 event;
	private boolean done;

	public P_2(v_2 registry, n_2 event) {
		this.registry = registry;
		this.event = event;
	}

	@Override
	public void run() {
		if (!done) {
			done = true;
			registry.d(event);
		}
	}
}
