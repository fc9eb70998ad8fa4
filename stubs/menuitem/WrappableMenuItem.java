// Stand-in for the support menu item type menuitem.WrappableMenuItem: androidx SupportMenuItem.
package menuitem;

import androidx.core.internal.view.SupportMenuItem;

public interface WrappableMenuItem extends SupportMenuItem {
}
