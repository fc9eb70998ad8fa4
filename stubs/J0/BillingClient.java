// Stand-in for the Play Billing client (obfuscated package J0): answers unpaid, without the network.
package J0;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Every answer is given at once on the calling thread. A query finds no product details and no
 * purchase, and a purchase flow ends cancelled, not purchased. Only a test's own call to
 * addPurchase makes queryPurchases report a purchase.
 */
public class BillingClient {
	public static final int OK = 0;
	public static final int USER_CANCELED = 1;
	public static final int BILLING_UNAVAILABLE = 3;

	private static final ArrayList<String> ownedSkus = new ArrayList<>();

	public interface Listener {
		void onResult(int code, List<String> skus);
	}

	public interface ProductDetailsListener {
		void onResult(int code, List<ProductDetails> details);
	}

	public final Context context;

	public BillingClient(Context context) {
		this.context = context;
	}

	/** For tests only: makes queryPurchases report the sku as owned. */
	public static synchronized void addPurchase(String sku) {
		ownedSkus.add(sku);
	}

	/** For tests only: forgets every purchase added. */
	public static synchronized void clearPurchases() {
		ownedSkus.clear();
	}

	public void startConnection(Listener listener) {
		listener.onResult(OK, new ArrayList<>());
	}

	public void queryPurchases(Listener listener) {
		ArrayList<String> owned;
		synchronized (BillingClient.class) {
			owned = new ArrayList<>(ownedSkus);
		}
		listener.onResult(OK, owned);
	}

	public void queryProductDetails(List<String> skus, ProductDetailsListener listener) {
		listener.onResult(OK, new ArrayList<>());
	}

	public void launchBillingFlow(Activity activity, String sku, Listener listener) {
		listener.onResult(USER_CANCELED, new ArrayList<>());
	}
}
