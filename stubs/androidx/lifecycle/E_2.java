// Stand-in for the obfuscated androidx.lifecycle name E_2 (process lifecycle owner): started count i, resumed count j, pause sent k, stop sent l, registry n.
package androidx.lifecycle;

public class E_2 implements t_2 {
	public int i;
	public int j;
	public boolean k = true;
	public boolean l = true;
	public final v_2 n = new v_2(this);

	@Override
	public v_2 n() {
		return n;
	}
}
