// Stand-in for com.google.ads.consent.ConsentStatus (legacy Google consent SDK).
package com.google.ads.consent;

public enum ConsentStatus {
	UNKNOWN,
	NON_PERSONALIZED,
	PERSONALIZED
}
