// Stand-in for com.google.ads.consent.ConsentForm (legacy Google consent SDK): a plain dialog that returns the choice made.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;

public class ConsentForm {
	public final Context context;
	public final URL privacyUrl;
	public final ConsentFormListener listener;
	public final boolean personalizedOption;
	public final boolean nonPersonalizedOption;
	public AlertDialog dialog;

	public ConsentForm(Builder builder) {
		this.context = builder.context;
		this.privacyUrl = builder.privacyUrl;
		this.listener = builder.listener;
		this.personalizedOption = builder.personalizedOption;
		this.nonPersonalizedOption = builder.nonPersonalizedOption;
	}

	/** Loads the form (nothing to fetch) and tells the listener it is loaded. */
	public void g() {
		if (listener != null) {
			listener.c();
		}
	}

	/**
	 * Shows the choices offered by the builder. The choice is saved in ConsentInformation and
	 * passed to onConsentFormClosed; cancelling gives UNKNOWN.
	 */
	public void h() {
		final ArrayList<ConsentStatus> choices = new ArrayList<>();
		ArrayList<String> labels = new ArrayList<>();
		if (personalizedOption) {
			choices.add(ConsentStatus.PERSONALIZED);
			labels.add("Personalized ads");
		}
		if (nonPersonalizedOption) {
			choices.add(ConsentStatus.NON_PERSONALIZED);
			labels.add("Non-personalized ads");
		}
		dialog = new AlertDialog.Builder(context)
				.setTitle("Ads consent")
				.setItems(labels.toArray(new String[0]), (d, which) -> close(choices.get(which)))
				.setOnCancelListener(d -> close(ConsentStatus.UNKNOWN))
				.create();
		dialog.show();
	}

	private void close(ConsentStatus status) {
		ConsentInformation.getInstance(context).setConsentStatus(status);
		if (listener != null) {
			listener.onConsentFormClosed(status, Boolean.FALSE);
		}
	}

	public static class Builder {
		public final Context context;
		public final URL privacyUrl;
		public ConsentFormListener listener;
		public boolean personalizedOption;
		public boolean nonPersonalizedOption;

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		/** Offers personalized ads. */
		public Builder i() {
			personalizedOption = true;
			return this;
		}

		/** Offers non-personalized ads. */
		public Builder h() {
			nonPersonalizedOption = true;
			return this;
		}
	}
}
