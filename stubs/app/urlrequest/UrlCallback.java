// Stand-in for the ads-SDK URL callback type app.urlrequest.UrlCallback.
package app.urlrequest;

public interface UrlCallback {
	void complete(Object result);
}
