// Stand-in for the ads-SDK client factory type adclient.AdClientFactory.
package adclient;

public class AdClientFactory {
}
