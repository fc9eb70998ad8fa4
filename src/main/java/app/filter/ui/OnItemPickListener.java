/*
 * Callback reporting which item index was picked from a given fragment.
 */
package app.filter.ui;

import app.sheets.BaseFragment;

public interface OnItemPickListener {
    void onItemPick(BaseFragment fragment, int index);
}
