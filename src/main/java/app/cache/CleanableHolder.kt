package app.cache

import android.view.View
import app.colorpicker.SbLineView
import app.filter.ui.ActionClickListener

/**
 * Presenter of the text item's footer actions (SbSelectionController, item type 1). It keeps the
 * overlay view, the footer button bar, the toolbars and the fragment roles it works for; the
 * fragment clears them all when its view goes. actionListener runs the footer buttons: 1 deletes
 * the selected item, 3 shows the colour bar for its text colour, 5 opens the text editor on its
 * text (request 103), 10 opens the order actions.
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
	companion object {
		/** The colour-bar id (and colour-picker request) of the text colour. */
		const val TEXT_COLOR_REQUEST = 106
	}

	val actionListener: ActionClickListener = object : ActionClickListener() {
		override fun onActionSelected(v: View, action: Int) {
			val sbView = itemsView as SbLineView? ?: return
			when (action) {
				1 -> sbView.removeSelectedItem()
				3 -> {
					val item = sbView.selectionController.getSelectedText() ?: return
					val bars = actionBar as app.grid.ToolbarsController? ?: return
					val fragment = listener as app.camera.CalnelixPhotoFragment? ?: return
					// A second tap on the button closes the bar it opened.
					if (bars.getTabBar().isSelectedShown(TEXT_COLOR_REQUEST)) {
						bars.hideBars()
						return
					}
					bars.hideBars()
					bars.getTabBar().bind(app.color.OnIndexChangedListener { color ->
						item.textFill.color = color
						sbView.invalidate()
					}, fragment, TEXT_COLOR_REQUEST, app.util.AppUtils.getColors(), item.textFill.color)
					v.isSelected = true
				}
				5 -> {
					val item = sbView.selectionController.getSelectedText() ?: return
					val fragment = listener as app.camera.CalnelixPhotoFragment? ?: return
					(fragment.mManager as com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt)
						.showTextEditDialog(item.text.content, item.text.align, item.text.typeface, 103)
				}
				10 -> sbView.getOnSbItemOrderActionClickListener().onClick(v)
			}
		}
	}
}
