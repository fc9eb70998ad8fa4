// Stand-in for the ads-SDK request options app.urlrequest.RequestOptions.
package app.urlrequest;

public class RequestOptions {
	public static final RequestOption defaultOption = new RequestOption();
}
