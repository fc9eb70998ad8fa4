// Stand-in for com.google.ads.consent.ConsentFormListener (legacy Google consent SDK); c() = form loaded.
package com.google.ads.consent;

public abstract class ConsentFormListener {
	public void c() {
	}

	public void onConsentFormError(String reason) {
	}

	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
	}
}
