package app.sbitems

/** Ties the items overlay to the footer sub bar and the tool bars; cleared with the view. */
class SbItemsPresenter(
	var containerView: Any?,
	var footerBar: Any?,
	var actionBars: Any?,
	var editor: Any?,
	var adapter: Any?,
	var listener: Any?
) {
	/** The simple item's footer buttons (SbSelectionController, item type 5): 1 deletes the item, 3 opens the order actions. */
	val actionListener: app.filter.ui.ActionClickListener = object : app.filter.ui.ActionClickListener() {
		override fun onActionSelected(v: android.view.View, action: Int) {
			val sbView = containerView as app.colorpicker.SbLineView? ?: return
			when (action) {
				1 -> sbView.removeSelectedItem()
				3 -> sbView.getOnSbItemOrderActionClickListener().onClick(v)
			}
		}
	}
}
