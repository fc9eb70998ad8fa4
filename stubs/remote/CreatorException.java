// Stand-in for the Play-services dynamic creator error remote.CreatorException.
package remote;

public class CreatorException extends Exception {
	public CreatorException(String message) {
		super(message);
	}

	public CreatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
