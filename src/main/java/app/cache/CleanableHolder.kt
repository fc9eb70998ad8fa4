package app.cache

import android.graphics.PointF
import android.view.View
import app.colorpicker.SbLineView
import app.filter.ui.ActionClickListener
import app.filter.ui.SeekBar1DirIntListener
import app.grid.ToolbarsController
import app.sticker.ShapeEditorState
import app.sticker.StrokeStyle
import app.sticker.TextBlock
import app.ui.actions.ActionsBase
import com.fenleza.common.widget.ImgLabelBtnBarKt
import folders.FolderListBinding

/**
 * Presenter of the text item's footer actions (SbSelectionController, item type 1). It keeps the
 * overlay view, the footer button bar, the toolbars and the fragment roles it works for; the
 * fragment clears them all when its view goes. actionListener runs the footer buttons: 0 copies
 * the selected text, 1 opens the move, zoom and turn bar, 3 shows the colour bar for its text
 * colour, 4 the outline width bar, 5 opens the text editor on its text (request 103), 6 the line
 * spacing bar, 10 opens the order actions.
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
				0 -> {
					// The text block's own copy makes the new text, which keeps the selected one's
					// colour, fonts, size and turn, a little below and right of it.
					val bounds = selection.itemBounds[item.boundsTag] ?: return
					val copy = ShapeEditorState(bounds.getTransform(), bounds.scale, selection.baseSize,
						PointF(item.centerRatio.x + 0.05f, item.centerRatio.y + 0.05f), TextBlock(item.text))
					copy.textFill.color = item.textFill.color
					copy.textFill.alpha = item.textFill.alpha
					copy.body.insideTypefaceIndex = item.body.insideTypefaceIndex
					copy.body.extTypefaceIndex = item.body.extTypefaceIndex
					copy.setScale2(item.userScale)
					copy.rotation = item.rotation
					copy.boundsTag = item.boundsTag
					selection.items.add(copy)
					sbView.redraw()
					selection.refreshActionBar()
				}
				1 -> onMixableItemAction(v)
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
					val fragment = listener as app.camera.CalnelixPhotoFragment? ?: return
					(fragment.mManager as com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt)
						.showTextEditDialog(item.text.content, item.text.align, item.text.typeface, 103)
				}
				6 -> showSeekBar(v, 13, 200, item.alphaController.progress, sbView.onTextVerticalSpacingChangeListener)
				10 -> onOrderActionClick(v)
			}
		}
	}
}
