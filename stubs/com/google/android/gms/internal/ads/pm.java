// Stand-in for the obfuscated ads-SDK class pm: the banner's ad listener; on load it puts the banner into its holder's container.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

import ads.AdBannerHolder;

public class pm {
	public final AdBannerHolder holder;

	public pm(AdBannerHolder holder) {
		this.holder = holder;
	}

	public void onAdLoaded() {
		View adView = holder.getAdView();
		if (adView != null && adView.getParent() == null) {
			holder.getContainer().addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}
}
