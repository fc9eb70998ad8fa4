package app.photo;

import android.view.View;

import app.colorpicker.SbLineView;
import app.filter.ui.ActionClickListener;

/**
 * Presenter of the sticker's footer actions (SbSelectionController, item type 2): the item
 * overlay, the footer button bar, the toolbars and the fragment, which clears them when its view
 * goes. actionListener runs the buttons: 1 deletes the selected sticker, 2 opens the order
 * actions.
 */
public final class CalnelixImageSet {
	public Object listener;
	public Object host;
	public Object items;
	public Object callback;

	public final ActionClickListener actionListener = new ActionClickListener() {
		@Override
		public void onActionSelected(View v, int action) {
			SbLineView sbView = (SbLineView) listener;
			if (sbView == null) {
				return;
			}
			if (action == 1) {
				sbView.removeSelectedItem();
			} else if (action == 2) {
				sbView.getOnSbItemOrderActionClickListener().onClick(v);
			}
		}
	};

	public CalnelixImageSet(Object itemsView, Object footerBar, Object toolbars, Object fragment) {
		this.listener = itemsView;
		this.host = footerBar;
		this.items = toolbars;
		this.callback = fragment;
	}
}
