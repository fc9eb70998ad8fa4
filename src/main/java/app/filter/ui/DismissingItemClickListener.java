/*
 * Wraps an item-click listener so that a click first dismisses the dialog and then reaches the
 * wrapped listener; either one may be null and is then skipped.
 */
package app.filter.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public final class DismissingItemClickListener implements AdapterView.OnItemClickListener {

	public final Dialog dialog;
	public final AdapterView.OnItemClickListener listener;

	public DismissingItemClickListener(final Dialog dialog, final AdapterView.OnItemClickListener l) {
		this.dialog = dialog;
		listener = l;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		if (dialog != null)
			dialog.dismiss();
		if (listener != null)
			listener.onItemClick(parent, view, position, id);
	}
}
