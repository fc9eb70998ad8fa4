// Stand-in for the ads-SDK URL ping app.urlrequest.UrlRequest: no address is called.
package app.urlrequest;

import android.content.Context;

public class UrlRequest {
	public final Context context;
	public final String key;
	public final String url;
	public final Object extra;
	public boolean executed;

	public UrlRequest(Context context, String key, String url, Object extra) {
		this.context = context;
		this.key = key;
		this.url = url;
		this.extra = extra;
	}

	public void execute() {
		executed = true;
	}
}
