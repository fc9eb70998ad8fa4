/*
 * Callback with one method, which receives a FolderAdapter when the value changes.
 */
package app.ui.layers;

import app.sheets.FolderAdapter;

public interface ValueListener {
    void onValueChanged(FolderAdapter value);
}
