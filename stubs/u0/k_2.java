// Stand-in for an obfuscated holder class under the decompiler's package u0: it keeps the one object it is built with in j.
package u0;

public final class k_2 {
	public final Object j;

	public k_2(Object j) {
		this.j = j;
	}
}
