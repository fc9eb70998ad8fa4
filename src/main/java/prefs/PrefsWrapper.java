package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the app.
 */
public class PrefsWrapper {
    public final SharedPreferences prefs;

    public PrefsWrapper(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
