// Stand-in for the ads SDK banner view (renamed package adsdk): shows nothing, and a load reports "loaded" to its listener at once.
package adsdk;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.pm;

public class BannerView extends View {
	public String adUnitId;
	public BannerSize adSize;
	public pm adListener;
	public LoadRequest lastRequest;
	public boolean paused;
	public boolean destroyed;

	public BannerView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(BannerSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(pm listener) {
		this.adListener = listener;
	}

	/** No address is called; the (empty) banner counts as loaded. */
	public void loadRequest(LoadRequest request) {
		lastRequest = request;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	/** Takes the banner size (width and height in dp), as a loaded banner would; it draws nothing. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == null || adSize.width < 0) {
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
	}

	public void resume() {
		paused = false;
	}

	public void pause() {
		paused = true;
	}

	public void destroy() {
		destroyed = true;
	}
}
