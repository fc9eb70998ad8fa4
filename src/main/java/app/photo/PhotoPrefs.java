/*
 * Opens the app's private shared preferences and reads the saved consent status under a lock on
 * ConsentManager.class, so concurrent constructors do not both open the file. It also answers
 * whether the billing manager has found a purchase.
 */
package app.photo;

import consent.ConsentManager;

import android.content.Context;
import android.content.SharedPreferences;

public final class PhotoPrefs extends ConsentManager {
    public static volatile PhotoPrefs instance;

    public PhotoPrefs(final Context context) {
        super();
        // The status starts at -1 and keeps that value when prefs is already set, because the
        // stored value is read only inside the null branch.
        status = -1;
        synchronized (ConsentManager.class) {
            if (prefs == null) {
                final SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "CalnelixPhotoPref",
                        0  // Context.MODE_PRIVATE
                );
                prefs = sharedPreferences;
                kotlin.jvm.internal.Intrinsics.checkNotNull(sharedPreferences);
                status = sharedPreferences.getInt(
                        "GDPRConsentStatus",
                        -1
                );
            }
        }
    }

    /** True once billing has found an owned pro product. */
    public final boolean isPurchased() {
        BillingManager manager = BillingManager.instance;
        // This is false while no BillingManager exists, so a caller that runs before addRefCount
        // sees no purchase.
        return manager != null && manager.hasPurchase();
    }
}
