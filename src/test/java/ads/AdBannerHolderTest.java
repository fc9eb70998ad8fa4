/*
 * Checks, under Robolectric, that an AdBannerHolder built on a FrameLayout adds one banner to it,
 * marks the banner's request with the "npa" extra set to "1" when its third argument is false and
 * leaves that extra out when it is true, and that removeAll detaches and destroys the banner and
 * clears the holder's reference.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsdk.BannerView;
import app.grid.AdUnitIdSource;

@RunWith(RobolectricTestRunner.class)
public class AdBannerHolderTest {
	/** The banner of unit 0 is loaded into the container, asking for non-personalized ads unless allowed. */
	@Test
	public void bannerLoadsWithTheConsentGivenAndIsRemoved() {
		FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
		AdBannerHolder holder = new AdBannerHolder(container, new AdUnitIdSource(0), false);
		// The banner is kept in a local because after removeAll the holder returns null, and its
		// destroyed flag could no longer be reached through it.
		BannerView banner = holder.getAdView();
		assertEquals(1, container.getChildCount());
		assertEquals("1", banner.lastRequest.extras.getString("npa"));

		// A second holder gets a container of its own, so the first container's child count is not
		// touched by it.
		AdBannerHolder personalized = new AdBannerHolder(new FrameLayout(RuntimeEnvironment.getApplication()), new AdUnitIdSource(0), true);
		assertFalse(personalized.getAdView().lastRequest.extras.containsKey("npa"));

		holder.removeAll();
		assertNull(holder.getAdView());
		assertEquals(0, container.getChildCount());
		assertTrue(banner.destroyed);
	}
}
