/*
 * Declares the six pro product SKUs and the reference-counted entry point that creates and
 * prepares the shared BillingManager. Creation uses double-checked locking on
 * BillingManager.class. The reference count is guarded by a lock on ProVerManager.class. Setup
 * runs only when the count is zero: it picks a context, checks whether a service answers the
 * store's billing bind intent, creates a main-thread handler and calls startSetup. The count is
 * raised only after that.
 */
package app.photo;

import promo.ProVerManager;
import billing.ProductSku;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;

public abstract class BillingProducts {
    /**
     * The identifiers differ only in their version suffix, and BillingManager.getProductList adds
     * them in order from v0 to v5.
     */
    public static final ProductSku productV0 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v0");
    public static final ProductSku productV1 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v1");
    public static final ProductSku productV2 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v2");
    public static final ProductSku productV3 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v3");
    public static final ProductSku productV4 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v4");
    public static final ProductSku productV5 = new ProductSku("com.fenleza.pinstaphoto.pro.base.v5");

    public static BillingManager addRefCount(final Context context) {
        // The volatile field and the second null check inside the lock keep two threads from each
        // creating their own manager.
        if (BillingManager.instance == null) {
            synchronized (BillingManager.class) {
                if (BillingManager.instance == null) {
                    BillingManager.instance = new BillingManager();
                }
            }
        }
        final BillingManager bm = BillingManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bm);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("BaseIabManagerV1Kt.addRefCount()...before adding count, mRefCount = " + bm.refCount + ", mPurchaseMap.size = " + bm.purchaseMap.size(), "log");

        synchronized (ProVerManager.class) {
            // Only the first reference prepares the manager. Every later caller shares the
            // prepared instance and just raises the count.
            if (0 == bm.refCount) {
                Context packageContext;
                try {
                    // Flag 1 is Context.CONTEXT_INCLUDE_CODE. If creating the package context
                    // throws for any reason, the application context is used instead.
                    packageContext = context.createPackageContext(context.getPackageName(), 1);
                } catch (Exception e) {
                    packageContext = context.getApplicationContext();
                }
                bm.context = packageContext;
                kotlin.jvm.internal.Intrinsics.checkNotNull(packageContext);

                /*
                 *  Cheker if Google Play in/App Billing service is available.
                 */

                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                Collection list = packageContext.getPackageManager().queryIntentServices(serviceIntent, 0);
                // Billing counts as supported only if at least one service answers the bind
                // intent. A null or empty result marks it unsupported without throwing.
                bm.billingSupported = list != null && !list.isEmpty();
                bm.handler = new Handler(Looper.getMainLooper());
                bm.startSetup();
            }
            ++bm.refCount;
        }

        final BillingManager result = BillingManager.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(result);
        return result;
    }
}
