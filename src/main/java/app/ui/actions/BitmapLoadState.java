package app.ui.actions;

import android.content.Context;
import android.graphics.Bitmap;

import app.loader.ActivityHolder;
import com.fenleza.common.widget.ImageInfoQueried;

/**
 * The editor's photo: which image to load, the size limits of the load, the loaded bitmap and the
 * holder told when loading ends. bitmap and bitmapSource are guarded by lock.
 */
public final class BitmapLoadState {
	public final Object lock = new Object();
	public final Context context;
	public ImageInfoQueried imageInfo;
	public int targetWidth;
	public int targetHeight;
	public ActivityHolder holder;
	public Bitmap bitmap;
	public Object bitmapSource;

	public BitmapLoadState(Context context) {
		this.context = context;
	}
}
