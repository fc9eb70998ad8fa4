// Stand-in for the obfuscated androidx.lifecycle name t_2 (LifecycleOwner): n() gives its registry.
package androidx.lifecycle;

public interface t_2 {
	v_2 n();
}
