package com.fenleza.common.widget;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.filter.ui.ImageInfoQueriedCreator;

/**
 * An image found by a query: its uri and its rotation in degrees (-1 when unknown). Written as
 * the uri, then the rotation, the order ImageInfoQueriedCreator reads.
 */
public final class ImageInfoQueried implements Parcelable {

	public static final Parcelable.Creator<ImageInfoQueried> CREATOR = new ImageInfoQueriedCreator();

	public final Uri uri;
	public int orientation;
	/** The rotation that loadScaledBitmap applies: the orientation, or once read from EXIF when that is -1. */
	public int rotatedDegrees;
	/** The key of the image in the thumbnail caches: its uri. */
	public final Uri imageKey;

	public ImageInfoQueried(Uri uri, int orientation) {
		this.uri = uri;
		this.imageKey = uri;
		this.orientation = orientation;
		this.rotatedDegrees = orientation;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(uri, flags);
		dest.writeInt(orientation);
	}
}
