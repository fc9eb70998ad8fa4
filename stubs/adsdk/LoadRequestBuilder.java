// Stand-in for the ads SDK ad-request builder (renamed package adsdk): kind and network extras.
package adsdk;

import android.os.Bundle;

public class LoadRequestBuilder {
	public final int kind;
	public final Bundle extras = new Bundle();

	public LoadRequestBuilder(int kind) {
		this.kind = kind;
	}

	public LoadRequestBuilder addExtrasBundle(Bundle bundle) {
		extras.putAll(bundle);
		return this;
	}
}
