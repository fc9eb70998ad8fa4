package app.cache

import android.view.View
import app.colorpicker.SbLineView
import app.filter.ui.ActionClickListener

/**
 * Presenter of the text item's footer actions (SbSelectionController, item type 1). It keeps the
 * overlay view, the footer button bar, the toolbars and the fragment roles it works for; the
 * fragment clears them all when its view goes. actionListener runs the footer buttons: 1 deletes
 * the selected item, 10 opens the order actions.
 */
class CleanableHolder(
	var itemsView: Any?,
	var footerBar: Any?,
	var actionBar: Any?,
	var listener: Any?,
	var host: Any?,
	var context: Any?,
	var resources: Any?,
	var rootView: Any?,
	var titleBar: Any?,
	var seekBar: Any?,
) {
	val actionListener: ActionClickListener = object : ActionClickListener() {
		override fun onActionSelected(v: View, action: Int) {
			val sbView = itemsView as SbLineView? ?: return
			when (action) {
				1 -> sbView.removeSelectedItem()
				10 -> sbView.getOnSbItemOrderActionClickListener().onClick(v)
			}
		}
	}
}
