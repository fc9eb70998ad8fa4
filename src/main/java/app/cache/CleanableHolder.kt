package app.cache

import android.view.View
import app.colorpicker.SbLineView
import app.filter.ui.ActionClickListener
import app.filter.ui.SeekBar1DirIntListener
import app.grid.ToolbarsController
import app.sticker.StrokeStyle
import app.ui.actions.ActionsBase
import com.fenleza.common.widget.ImgLabelBtnBarKt
import folders.FolderListBinding

/**
 * Presenter of the text item's footer actions (SbSelectionController, item type 1). It keeps the
 * overlay view, the footer button bar, the toolbars and the fragment roles it works for; the
 * fragment clears them all when its view goes. actionListener runs the footer buttons: 0 copies
 * the selected text, 1 opens the move, zoom and turn bar, 2 opens the text editor on its text
 * (request 103), 3 shows the colour bar for its text colour, 4 the outline width bar, 5 turns its
 * shadow on or off (the word it shares with the photo's shadow button), 6 the line spacing bar,
 * 7 aligns the lines left, centred or right in turn, 8 the row gap bar, 9 steps the font style
 * (plain, bold, italic, both), 10 opens the order actions.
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
) : ActionsBase(itemsView as SbLineView, footerBar as ImgLabelBtnBarKt) {
	companion object {
		/** The colour-bar id (and colour-picker request) of the text colour. */
		const val TEXT_COLOR_REQUEST = 106
	}

	override fun getPrimaryBar() = actionBar as ToolbarsController

	override fun getSecondaryBar() = actionBar as ToolbarsController

	/** Opens seek bar id over 0..max at value for listener; a second tap on the button closes it. */
	private fun showSeekBar(v: View, id: Int, max: Int, value: Int, listener: SeekBar1DirIntListener) {
		val bar = primaryBar.getFilterBar()
		if ((bar.seekBar as FolderListBinding).isShown(id)) {
			primaryBar.hideBars()
			return
		}
		primaryBar.hideBars()
		bar.setOnChangeListener(listener)
		bar.showSeekBar(id, max, value)
		v.isSelected = true
	}

	val actionListener: ActionClickListener = object : ActionClickListener() {
		override fun onActionSelected(v: View, action: Int) {
			val sbView = itemsView as SbLineView? ?: return
			val selection = sbView.selectionController
			val item = selection.getSelectedText() ?: return
			when (action) {
				0 -> selection.copySelectedItem()
				1 -> onMixableItemAction(v)
				2 -> {
					val fragment = listener as app.camera.CalnelixPhotoFragment? ?: return
					(fragment.mManager as com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt)
						.showTextEditDialog(item.text.content, item.text.align, item.text.typeface, 103)
				}
				3 -> {
					val bars = actionBar as ToolbarsController? ?: return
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
				4 -> showSeekBar(v, 12, 80, (item.shapePaint.style as StrokeStyle).level, sbView.onTextBorderWidthChangeListener)
				5 -> {
					item.shadow.enabled = !item.shadow.enabled
					sbView.invalidate()
				}
				6 -> showSeekBar(v, 13, 200, item.alphaController.progress, sbView.onTextVerticalSpacingChangeListener)
				7 -> {
					item.text.align = (item.text.align + 1) % 3
					item.refreshLayout(false)
					sbView.invalidate()
				}
				8 -> showSeekBar(v, 14, 100, item.rowSpacing.value, sbView.onTextRowGapChangeListener)
				9 -> {
					item.body.style = (item.body.style + 1) % 4
					item.refreshSize()
					sbView.invalidate()
				}
				10 -> onOrderActionClick(v)
			}
		}
	}
}
