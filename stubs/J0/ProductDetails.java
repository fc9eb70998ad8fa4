// Stand-in for the Play Billing product details (obfuscated package J0): title e, description f, offers i.
package J0;

import java.util.List;

public class ProductDetails {
	public final String e;
	public final String f;
	public final List<OfferDetails> i;

	public ProductDetails(String title, String description, List<OfferDetails> offers) {
		this.e = title;
		this.f = description;
		this.i = offers;
	}

	/** One offer: its pricing phases b. */
	public static class OfferDetails {
		public final PricingPhases b;

		public OfferDetails(PricingPhases pricingPhases) {
			this.b = pricingPhases;
		}
	}

	/** The list j of pricing phases (j_2). */
	public static class PricingPhases {
		public final java.util.ArrayList<j_2> j;

		public PricingPhases(java.util.ArrayList<j_2> phases) {
			this.j = phases;
		}
	}
}
