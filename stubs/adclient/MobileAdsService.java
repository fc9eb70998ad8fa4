// Stand-in for the ads-SDK service adclient.MobileAdsService: initialised, it calls no address.
package adclient;

import android.content.Context;

public class MobileAdsService {
	public final Context context;
	public final boolean testMode;

	public MobileAdsService(Context context, boolean testMode) {
		this.context = context;
		this.testMode = testMode;
	}
}
