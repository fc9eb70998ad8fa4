/*
 * Checks RetryCounter against the try count kept in the TryOutPrefsV0 preferences under TryTimes:
 * it allows a retry with no stored count and at 9, and refuses one at 10.
 */
package app.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingAndTrialTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** The trial allows saves while fewer than 10 were counted. */
	@Test
	public void trialEndsAtTheTenthUse() {
		assertTrue(new RetryCounter(context).shouldRetry());
		// commit() writes synchronously, so the RetryCounter built next reads the new count.
		context.getSharedPreferences("TryOutPrefsV0", 0).edit().putInt("TryTimes", 9).commit();
		assertTrue(new RetryCounter(context).shouldRetry());
		context.getSharedPreferences("TryOutPrefsV0", 0).edit().putInt("TryTimes", 10).commit();
		assertFalse(new RetryCounter(context).shouldRetry());
	}
}
