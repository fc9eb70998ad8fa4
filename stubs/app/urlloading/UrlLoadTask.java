// Stand-in for the ads-SDK URL load task app.urlloading.UrlLoadTask: no address is called.
package app.urlloading;

import android.content.Context;

public class UrlLoadTask {
	public final UrlLoadHost host;
	public final Context context;
	public final String url;
	public boolean started;

	public UrlLoadTask(UrlLoadHost host, Context context, String url) {
		this.host = host;
		this.context = context;
		this.url = url;
	}

	public void start() {
		started = true;
	}
}
