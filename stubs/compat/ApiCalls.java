// Stand-in for the privacy-sandbox ads library's request helper compat.ApiCalls: no extra options on this platform level.
package compat;

import android.adservices.topics.GetTopicsRequest;

public final class ApiCalls {
	private ApiCalls() {
	}

	public static GetTopicsRequest.Builder applyRequestOptions(GetTopicsRequest.Builder builder) {
		return builder;
	}
}
