package app.widget;

import android.app.Dialog;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A dialog showing a list: its list view, the list's adapter and the dialog itself, which
 * dismiss() closes (SwitchItemClickListener kind 3 reselects the row, forwards the click, then
 * dismisses).
 */
public final class ListDialog {
	public final Dialog dialog;
	public final AdapterView adapterView;
	public final Adapter adapter;

	public ListDialog(Dialog dialog, AdapterView adapterView, Adapter adapter) {
		this.dialog = dialog;
		this.adapterView = adapterView;
		this.adapter = adapter;
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
