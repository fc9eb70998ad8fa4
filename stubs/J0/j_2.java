// Stand-in for the Play Billing pricing phase j_2 (obfuscated package J0): currency code a, formatted price b.
package J0;

public class j_2 {
	public final String a;
	public final String b;

	public j_2(String currencyCode, String formattedPrice) {
		this.a = currencyCode;
		this.b = formattedPrice;
	}
}
