/*
 * Rebuilds ImageInfoQueried objects from a Parcel by reading a Uri and then an Int, so the writer
 * must write them in that order.
 */
package app.filter.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.fenleza.common.widget.ImageInfoQueried

class ImageInfoQueriedCreator : Parcelable.Creator<ImageInfoQueried> {

	/**
	 * The cast to Uri throws if the parcel holds a null there.
	 */
	override fun createFromParcel(parcel: Parcel): ImageInfoQueried = ImageInfoQueried(
			parcel.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri,
			parcel.readInt()
	)

	override fun newArray(size: Int): Array<ImageInfoQueried?> = arrayOfNulls(size)
}
