// Stand-in for the ads-SDK service builder adclient.MobileAdsBuilder: create() gives a local MobileAdsService.
package adclient;

import android.content.Context;

import com.google.android.gms.internal.ads.Wa;

public class MobileAdsBuilder {
	public final AdClientFactory factory;
	public final Context context;
	public final Wa options;

	public MobileAdsBuilder(AdClientFactory factory, Context context, Wa options) {
		this.factory = factory;
		this.context = context;
		this.options = options;
	}

	public Object create(Context context, boolean testMode) {
		return new MobileAdsService(context.getApplicationContext(), testMode);
	}
}
