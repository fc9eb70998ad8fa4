// Stand-in for the Play-services version holder playservices.ServicesInfo.
package playservices;

public final class ServicesInfo {
	public static final int VERSION_CODE = 12451000;

	private ServicesInfo() {
	}
}
