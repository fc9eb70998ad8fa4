// Stand-in for the ads-SDK request option type app.urlrequest.RequestOption.
package app.urlrequest;

public class RequestOption {
}
