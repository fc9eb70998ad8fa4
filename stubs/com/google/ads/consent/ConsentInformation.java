// Stand-in for com.google.ads.consent.ConsentInformation (legacy Google consent SDK): answers without the network.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user is in the EEA is a setting (key "inEea" of the "ConsentStandIn" preferences,
 * false unless set, see setInEea); the consent status is the one the form last saved there.
 */
public class ConsentInformation {
	private final SharedPreferences prefs;

	private ConsentInformation(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("ConsentStandIn", Context.MODE_PRIVATE);
	}

	/** All state is in the application's preferences, so each call may give a new object. */
	public static ConsentInformation getInstance(Context context) {
		return new ConsentInformation(context);
	}

	/** Same as getInstance. */
	public static ConsentInformation d(Context context) {
		return getInstance(context);
	}

	/** The setting read by f(). */
	public void setInEea(boolean inEea) {
		prefs.edit().putBoolean("inEea", inEea).apply();
	}

	/** Whether the request comes from the EEA (consent applies). */
	public boolean f() {
		return prefs.getBoolean("inEea", false);
	}

	public ConsentStatus getConsentStatus() {
		return ConsentStatus.valueOf(prefs.getString("status", ConsentStatus.UNKNOWN.name()));
	}

	public void setConsentStatus(ConsentStatus status) {
		prefs.edit().putString("status", status.name()).apply();
	}

	/** Answers at once with the saved status; no address is called. */
	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		listener.onConsentInfoUpdated(getConsentStatus());
	}
}
