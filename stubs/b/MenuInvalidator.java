// Stand-in for the androidx.activity internal b.MenuInvalidator: invalidate(host) asks its activity to rebuild the options menu.
package b;

import android.app.Activity;

public class MenuInvalidator {
	public final Activity activity;

	public MenuInvalidator(Activity activity) {
		this.activity = activity;
	}

	public static void invalidate(MenuInvalidator invalidator) {
		invalidator.activity.invalidateOptionsMenu();
	}
}
