/*
 * Builds ad-creation requests as Parcels, passes each one with a fixed integer code to Q, and
 * returns Z.a_2.j applied to Q's result. Every request starts with the caller's H1.b_2 wrapper and
 * the fixed string com.google.android.gms.ads.dynamite, then the values specific to that method.
 * Parcel data is read back in the order it was written, so the write order in each method must not
 * change.
 */
package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdCreatorProxy extends L1.a_2 {
    public AdCreatorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final H1.a_2 createBannerAd(H1.b_2 iObjectWrapper, int i) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        createRequestParcel.writeInt(i);
        return Z.a_2.j(Q(createRequestParcel, 4));
    }

    public final H1.a_2 createInterstitialAd(H1.b_2 iObjectWrapper, boolean z, long j) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        // The flag goes in as an int, 1 for true and 0 for false, ahead of the long.
        createRequestParcel.writeInt(z ? 1 : 0);
        createRequestParcel.writeLong(j);
        return Z.a_2.j(Q(createRequestParcel, 7));
    }

    public final H1.a_2 createAdManager(H1.b_2 iObjectWrapper, int i) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        createRequestParcel.writeInt(i);
        return Z.a_2.j(Q(createRequestParcel, 2));
    }

    public final H1.a_2 createAdManagerWithContext(
            H1.b_2 iObjectWrapper,
            int sdkVersion,
            H1.b_2 contextWrapper) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        createRequestParcel.writeInt(sdkVersion);
        // Unlike the other methods, this one writes a second wrapper as the last field, after the
        // version int.
        M1.b_2.c(createRequestParcel, contextWrapper);
        return Z.a_2.j(Q(createRequestParcel, 8));
    }
}
