// Stand-in for the obfuscated Play-services remote object H1.a_2: the binder a reply carried.
package H1;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
	public final IBinder binder;

	public a_2(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return binder;
	}
}
