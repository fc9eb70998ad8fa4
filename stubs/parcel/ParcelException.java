// Stand-in for the Play-services SafeParcel error parcel.ParcelException.
package parcel;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
	public ParcelException(String message, Parcel parcel) {
		super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
	}
}
