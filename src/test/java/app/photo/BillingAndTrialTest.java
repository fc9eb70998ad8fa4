package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import J0.BillingClient;
import billing.FontRequest;
import promo.ProVerManager;

@RunWith(RobolectricTestRunner.class)
public class BillingAndTrialTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static final class Results implements FontRequest.PurchaseListener {
		Boolean updated;
		Integer purchase;

		@Override
		public void onPurchasesUpdated(boolean success) {
			updated = success;
		}

		@Override
		public void onPurchaseFinished(int result) {
			purchase = result;
		}
	}

	@After
	public void forgetPurchases() {
		BillingClient.clearPurchases();
		BillingManager.instance = null;
		PhotoPrefs.instance = null;
	}

	/** A new user who tries the upgrade ends unpaid, and the pro check stays off. */
	@Test
	public void upgradeTriedByNewUserEndsUnpaid() {
		BillingManager manager = BillingProducts.addRefCount(context);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Results results = new Results();
		manager.purchase(activity, 0, results);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(Integer.valueOf(FontRequest.PURCHASED), results.purchase);
		assertFalse(new PhotoPrefs(context).isPurchased());
		assertEquals("", new ProVerManager(manager).getSku());
	}

	/** Only an owned product of the pro list counts as a purchase. */
	@Test
	public void onlyOwnedProProductsMakeThePurchase() {
		BillingManager manager = BillingProducts.addRefCount(context);
		Results results = new Results();
		BillingClient.addPurchase("some.other.product");
		manager.queryPurchases(results);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Boolean.TRUE, results.updated);
		assertFalse(new PhotoPrefs(context).isPurchased());

		BillingClient.addPurchase("com.fenleza.pinstaphoto.pro.base.v3");
		manager.queryPurchases(results);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new PhotoPrefs(context).isPurchased());
		assertEquals("com.fenleza.pinstaphoto.pro.base.v3", new ProVerManager(manager).getSku());
	}

	/** The trial allows saves while fewer than 10 were counted. */
	@Test
	public void trialEndsAtTheTenthUse() {
		assertTrue(new RetryCounter(context).shouldRetry());
		context.getSharedPreferences("TryOutPrefsV0", 0).edit().putInt("TryTimes", 9).commit();
		assertTrue(new RetryCounter(context).shouldRetry());
		context.getSharedPreferences("TryOutPrefsV0", 0).edit().putInt("TryTimes", 10).commit();
		assertFalse(new RetryCounter(context).shouldRetry());
	}
}
