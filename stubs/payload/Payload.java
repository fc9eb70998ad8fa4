// Stand-in for the Play-services dynamite payload type payload.Payload (creator class name of a remote module).
package payload;

public class Payload {
	public final String creatorClassName;

	public Payload(String creatorClassName) {
		this.creatorClassName = creatorClassName;
	}
}
