// Stand-in for Kotlin's Function0 under the decompiler's package E3: a supplier whose method is invoke().
package E3;

public interface Function0 extends a_2 {
	Object invoke();

	@Override
	default Object a() {
		return invoke();
	}
}
