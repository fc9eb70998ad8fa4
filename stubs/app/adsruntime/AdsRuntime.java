// Stand-in for the ads-SDK runtime app.adsruntime.AdsRuntime: holds the request options.
package app.adsruntime;

import app.urlrequest.RequestOptions;

public final class AdsRuntime {
	public static final AdsRuntime instance = new AdsRuntime();

	public final RequestOptions requestOptions = new RequestOptions();
}
