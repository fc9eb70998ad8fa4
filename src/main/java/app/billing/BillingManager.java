/*
 * Lazily creates one shared BillingManager, which owns its own BillingDispatcher, next to a static
 * IndexedTask.
 */
package app.billing;

import app.tasks.IndexedTask;

import com.google.android.gms.internal.play_billing.AppHelpers;

public final class BillingManager extends AppHelpers {

    public static final IndexedTask sharedTask = new IndexedTask(1);

    public final BillingDispatcher dispatcher = new BillingDispatcher();

    public static volatile BillingManager instance;

    public static BillingManager getInstance() {
        // The fast path reads the volatile field without locking; the second null check inside the
        // lock stops two racing callers from each building an instance.
        if (instance != null) {
            return instance;
        }
        synchronized (BillingManager.class) {
            try {
                if (instance == null) {
                    instance = new BillingManager();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        return instance;
    }
}
