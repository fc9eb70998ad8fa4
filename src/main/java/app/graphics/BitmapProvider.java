package app.graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * Makes the drawing buffer of the item overlay (SbSelectionController.bitmap): a square bitmap as
 * wide as the display's shorter side. Its owner recycles it.
 */
public final class BitmapProvider {
	private BitmapProvider() {
	}

	public static Bitmap getBitmap() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int side = Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
		return Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
	}
}
