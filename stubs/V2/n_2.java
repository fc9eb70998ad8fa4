// Stand-in for the obfuscated library owner V2.n_2: holds a promo card t.
package V2;

import app.remote.tasks.PromoCardBinding;

public class n_2 {
	public PromoCardBinding t;
}
