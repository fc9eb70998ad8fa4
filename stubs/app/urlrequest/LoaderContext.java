// Stand-in for the ads-SDK loader context type app.urlrequest.LoaderContext.
package app.urlrequest;

public class LoaderContext {
}
