// Stand-in for the obfuscated androidx.lifecycle name A_2 (LiveData): lock a, pending value f (k when none), post runnable j, value.
package androidx.lifecycle;

public class A_2 {
	public static final Object k = new Object();
	public final Object a = new Object();
	public volatile Object f = k;
	public volatile Object value;
	public final y_2 j = new y_2(this);
}
