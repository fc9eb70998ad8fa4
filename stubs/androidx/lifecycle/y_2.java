// Stand-in for the obfuscated androidx.lifecycle name y_2 (LiveData post runnable): moves the pending value into the value.
package androidx.lifecycle;

public class y_2 implements Runnable {
	public final A_2 liveData;

	public y_2(A_2 liveData) {
		this.liveData = liveData;
	}

	@Override
	public void run() {
		Object pending;
		synchronized (liveData.a) {
			pending = liveData.f;
			liveData.f = A_2.k;
		}
		liveData.value = pending;
	}
}
