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

	/** The simple item's footer buttons (SbSelectionController, item type 5): 0 copies the group, 1 opens the move, zoom and turn bar, 2 ungroups it, 3 the order actions. */
	val actionListener: app.filter.ui.ActionClickListener = object : app.filter.ui.ActionClickListener() {
		override fun onActionSelected(v: android.view.View, action: Int) {
			when (action) {
				0 -> (target as app.colorpicker.SbLineView).getSbItemsContainer().copySelectedItem()
				1 -> onMixableItemAction(v)
				2 -> ungroup()
				3 -> onOrderActionClick(v)
			}
		}
	}

	/** The group's items go back on the photo one by one, where, as large and as turned as the group shows them. */
	private fun ungroup() {
		val selection = (containerView as app.colorpicker.SbLineView).getSbItemsContainer()
		val group = selection.getSelectedItem() as? app.sticker.GroupItem ?: return
		val scale = group.getScale()
		val turn = Math.toRadians(group.rotation.toDouble())
		selection.items.remove(group)
		for (child in group.children) {
			child as app.sticker.BaseItem
			val x = child.centerPt.x * scale
			val y = child.centerPt.y * scale
			child.setCenter(group.centerPt.x + (x * Math.cos(turn) - y * Math.sin(turn)).toFloat(),
				group.centerPt.y + (x * Math.sin(turn) + y * Math.cos(turn)).toFloat())
			child.rotation += group.rotation
			child.setScale2(child.userScale * scale)
			selection.items.add(child)
		}
		selection.selectedIndex = -1
		(containerView as android.view.View).invalidate()
		(editor as app.camera.CalnelixPhotoFragment).updateViews()
	}
}
