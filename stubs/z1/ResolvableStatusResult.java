// Stand-in for the Play-services resolvable API error z1.ResolvableStatusResult.
package z1;

import com.google.android.gms.common.api.Status;

public class ResolvableStatusResult extends StatusResult {
	public ResolvableStatusResult(Status status) {
		super(status);
	}
}
