package app.photo;

import android.view.View;

import app.colorpicker.SbLineView;
import app.filter.ui.ActionClickListener;
import app.grid.ToolbarsController;
import app.ui.actions.ActionsBase;

import com.fenleza.common.widget.ImgLabelBtnBarKt;

/**
 * Presenter of the sticker's footer actions (SbSelectionController, item type 2): the item
 * overlay, the footer button bar, the toolbars and the fragment, which clears them when its view
 * goes. actionListener runs the buttons: 0 copies the sticker, 1 opens the move, zoom and turn
 * bar, 2 the order actions.
 */
public final class CalnelixImageSet extends ActionsBase {
	public Object listener;
	public Object host;
	public Object items;
	public Object callback;

	public final ActionClickListener actionListener = new ActionClickListener() {
		@Override
		public void onActionSelected(View v, int action) {
			if (action == 0) {
				((SbLineView) target).getSbItemsContainer().copySelectedItem();
			} else if (action == 1) {
				onMixableItemAction(v);
			} else if (action == 2) {
				onOrderActionClick(v);
			}
		}
	};

	public CalnelixImageSet(Object itemsView, Object footerBar, Object toolbars, Object fragment) {
		super((SbLineView) itemsView, (ImgLabelBtnBarKt) footerBar);
		this.listener = itemsView;
		this.host = footerBar;
		this.items = toolbars;
		this.callback = fragment;
	}

	@Override
	public ToolbarsController getPrimaryBar() {
		return (ToolbarsController) items;
	}

	@Override
	public ToolbarsController getSecondaryBar() {
		return (ToolbarsController) items;
	}
}
