package app.grid;

import android.content.Context;

import prefs.PrefsWrapper;

/**
 * Preferences store. instance is volatile so a published instance is seen by every thread.
 */
public final class LocalStore extends PrefsWrapper {
    public static volatile LocalStore instance;

    public LocalStore(Context context, String name) {
        super(context, name);
    }
}
