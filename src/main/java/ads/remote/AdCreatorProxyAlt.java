/*
 * Builds requests on the same base as AdCreatorProxy. Both methods use one parcel layout: wrapper,
 * package string, version int, then a second wrapper.
 */
package ads.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdCreatorProxyAlt extends L1.a_2 {
    public AdCreatorProxyAlt(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final H1.a_2 createRewardedAd(
            H1.b_2 iObjectWrapper,
            int sdkVerCode,
            H1.b_2 activityContextWrapper) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        createRequestParcel.writeInt(sdkVerCode);
        M1.b_2.c(createRequestParcel, activityContextWrapper);
        return Z.a_2.j(Q(createRequestParcel, 2));
    }

    public final H1.a_2 createNativeAd(
            H1.b_2 iObjectWrapper,
            int sdkVerCode,
            H1.b_2 activityContextWrapper) throws RemoteException {
        Parcel createRequestParcel = T();
        M1.b_2.c(createRequestParcel, iObjectWrapper);
        createRequestParcel.writeString("com.google.android.gms.ads.dynamite");
        createRequestParcel.writeInt(sdkVerCode);
        M1.b_2.c(createRequestParcel, activityContextWrapper);
        // The only difference from createRewardedAd is the code passed to Q, which is 3 instead of
        // 2.
        return Z.a_2.j(Q(createRequestParcel, 3));
    }
}
