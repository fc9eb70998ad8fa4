// Stand-in for the ads-SDK client registry adclient.AdClientRegistry: holds the factory.
package adclient;

public final class AdClientRegistry {
	public static final AdClientRegistry instance = new AdClientRegistry();

	public final AdClientFactory factory = new AdClientFactory();
}
