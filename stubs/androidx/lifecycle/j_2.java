// Stand-in for the obfuscated androidx.lifecycle name j_2: a class recorded for recreation, built through its no-argument constructor.
package androidx.lifecycle;

public class j_2 {
	public j_2() {
	}
}
