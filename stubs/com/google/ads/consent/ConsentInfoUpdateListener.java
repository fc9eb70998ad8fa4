// Stand-in for com.google.ads.consent.ConsentInfoUpdateListener (legacy Google consent SDK).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String reason);
}
