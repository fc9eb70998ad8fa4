// Stand-in for the Play-services API error z1.StatusResult: an exception carrying a Status.
package z1;

import com.google.android.gms.common.api.Status;

public class StatusResult extends Exception {
	public final Status status;

	public StatusResult(Status status) {
		super(status.code + ": " + status.message);
		this.status = status;
	}
}
