// Stand-in for the androidx core ActivityRecreator reflection holder compat.RecreateCompat: found fields and methods of ActivityThread (null where absent).
package compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateCompat {
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public static final Field tokenField = field("mToken");
	public static final Field threadField = field("mMainThread");
	public static Method relaunchMethod;
	public static Method primaryMethod;
	public static Method secondaryMethod;

	private RecreateCompat() {
	}

	private static Field field(String name) {
		try {
			Field found = Activity.class.getDeclaredField(name);
			found.setAccessible(true);
			return found;
		} catch (Throwable t) {
			return null;
		}
	}
}
