// Stand-in for the menu item wrapper menuwrap.WrappedMenuItem: appcompat's MenuItemWrapperICS.
package menuwrap;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import menuitem.WrappableMenuItem;

public class WrappedMenuItem extends MenuItemWrapperICS {
	public WrappedMenuItem(Context context, WrappableMenuItem item) {
		super(context, item);
	}
}
