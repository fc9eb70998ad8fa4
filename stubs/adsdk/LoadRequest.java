// Stand-in for the ads SDK ad request (renamed package adsdk): the extras of its builder.
package adsdk;

import android.os.Bundle;

public class LoadRequest {
	public final Bundle extras;

	public LoadRequest(LoadRequestBuilder builder) {
		this.extras = new Bundle(builder.extras);
	}
}
