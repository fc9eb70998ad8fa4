// Stand-in for the ads SDK banner size (renamed package adsdk): width and height in dp, adaptive flag.
package adsdk;

public class BannerSize {
	public static final BannerSize INVALID = new BannerSize(-1, -1);

	public final int width;
	public final int height;
	public boolean isAdaptive;

	public BannerSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public boolean isAdaptive() {
		return isAdaptive;
	}

	public void setAdaptive(boolean adaptive) {
		this.isAdaptive = adaptive;
	}
}
