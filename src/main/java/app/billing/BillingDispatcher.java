/*
 * Keeps a volatile Handler slot, a lock object and a four-thread pool built from
 * DispatcherThreadFactory, and builds Handlers on a given Looper. createHandler uses
 * HandlerApi28.create on API 28 and up; below that it tries reflection, then falls back to a plain
 * Handler.
 */
package app.billing;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.HandlerApi28;

import com.google.android.gms.internal.play_billing.AppHelpers;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BillingDispatcher extends AppHelpers {

    public volatile Handler handler;

    public final Object lock = new Object();

    public final ExecutorService executor = Executors.newFixedThreadPool(4, new DispatcherThreadFactory());

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerApi28.create(looper);
        }
        // Try the hidden (Looper, Callback, boolean) constructor; fall back to a plain handler.
        try {
            // The Boolean.TRUE argument is the async flag of that constructor, so messages sent
            // through the result are not held back by sync barriers.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
