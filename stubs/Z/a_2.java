// Stand-in for the obfuscated Play-services reply reader Z.a_2: j() reads the returned binder and recycles the reply.
package Z;

import android.os.IBinder;
import android.os.Parcel;

public final class a_2 {
	private a_2() {
	}

	public static H1.a_2 j(Parcel reply) {
		IBinder binder = reply.readStrongBinder();
		reply.recycle();
		return binder == null ? null : new H1.a_2(binder);
	}
}
