// Stand-in for the obfuscated Play-services binder proxy base L1.a_2: T() starts a request parcel, Q() sends it and returns the reply.
package L1;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
	public final IBinder a;
	public final String b;

	public a_2(IBinder remote, String descriptor, int unused) {
		this.a = remote;
		this.b = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return a;
	}

	public Parcel T() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(b);
		return data;
	}

	public Parcel Q(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			a.transact(code, data, reply, 0);
			reply.readException();
			return reply;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
	}
}
