// Stand-in for the obfuscated androidx.lifecycle name v_2 (LifecycleRegistry): state c, a(observer) adds, d(event) moves and tells observers.
package androidx.lifecycle;

import java.util.ArrayList;

public class v_2 {
	public final t_2 owner;
	public o_2 c = o_2.INITIALIZED;
	private final ArrayList<r_2> observers = new ArrayList<>();

	public v_2(t_2 owner) {
		this.owner = owner;
	}

	public void a(r_2 observer) {
		observers.add(observer);
	}

	public void d(n_2 event) {
		c = event.target();
		for (r_2 observer : new ArrayList<>(observers)) {
			observer.a(owner, event);
		}
	}
}
