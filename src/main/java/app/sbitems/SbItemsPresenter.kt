package app.sbitems

/** Ties the items overlay to the footer sub bar and the tool bars; cleared with the view. */
class SbItemsPresenter(
	var containerView: Any?,
	var footerBar: Any?,
	var actionBars: Any?,
	var editor: Any?,
	var adapter: Any?,
	var listener: Any?
) : app.ui.actions.ActionsBase(containerView as app.colorpicker.SbLineView, footerBar as com.fenleza.common.widget.ImgLabelBtnBarKt) {
	override fun getPrimaryBar() = actionBars as app.grid.ToolbarsController

	override fun getSecondaryBar() = actionBars as app.grid.ToolbarsController

	/** The simple item's footer buttons (SbSelectionController, item type 5): 0 copies the group, 1 opens the move, zoom and turn bar, 3 the order actions. */
	val actionListener: app.filter.ui.ActionClickListener = object : app.filter.ui.ActionClickListener() {
		override fun onActionSelected(v: android.view.View, action: Int) {
			when (action) {
				0 -> (target as app.colorpicker.SbLineView).getSbItemsContainer().copySelectedItem()
				1 -> onMixableItemAction(v)
				3 -> onOrderActionClick(v)
			}
		}
	}
}
