// Stand-in for the ads-SDK singleton holder ads.FolderAdapter: the shared mobile-ads service.
package ads;

import adclient.MobileAdsService;

public final class FolderAdapter {
	public static MobileAdsService service;

	private FolderAdapter() {
	}
}
