// Stand-in for the obfuscated Play-services parcel helper M1.b_2: c() writes an interface's binder.
package M1;

import android.os.IInterface;
import android.os.Parcel;

public final class b_2 {
	private b_2() {
	}

	public static void c(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}
