package app.grid

import android.widget.LinearLayout
import app.color.SwatchAdapter
import app.color.SwatchPanel
import bars.ActionsBarBinding
import colorbar.ColorPickListener
import colors.ColorItemsAdapter

/*
 * The editor's colour bars as the colour picker's result reaches them, each on the bar of the
 * ToolbarsController that opened the picker: a picked colour becomes its selected swatch, its tab
 * follows, and its colour listener is told.
 */

/** A colour bar: the picked colour is selected and its tab scrolled to. */
class ColorBar(val panel: SwatchPanel) {
	fun setSelectedColor(color: Int) {
		val adapter = panel.getSwatchAdapter()
		adapter.selectedPosition = color
		adapter.notifyDataSetChanged()
	}

	fun scrollToColor(color: Int) {
		val index = panel.getSwatchAdapter().indexOfValue()
		if (index >= 0) panel.host.selectTab(index)
	}
}

/** The colour held by a bar's swatches; update() shows it, selectedIndex() is its place in the list. */
class ColorModel(val swatches: SwatchAdapter) {
	var color = 0

	fun update() {
		swatches.selectedPosition = color
		swatches.notifyDataSetChanged()
	}

	fun selectedIndex(): Int = swatches.indexOfValue()
}

/** Tells the colour listener of the bar that opened the picker of the colour picked for it. */
class MonoListener(val listener: ColorPickListener) : ColorPickListener {
	fun onMonoColorPicked(color: Int) = listener.onColorPicked(color)

	override fun onColorPicked(color: Int) = onMonoColorPicked(color)
}

/** A colour bar: its swatches' model, its list (adapter, also appContext) and its listener. */
class ColorPanel(swatches: SwatchAdapter, val adapter: ColorItemsAdapter, listener: ColorPickListener) {
	private val model = ColorModel(swatches)
	val appContext: Any = adapter
	val mMonoListener = MonoListener(listener)
	val insideTypefaces: Any = mMonoListener

	fun colorModel(): ColorModel = model
}

/** The action bar with its tab-style bar; expanded while the tab-style backdrop shows. */
class TabBars(val binding: Any, val panel: SwatchPanel) {
	fun isExpanded(): Boolean = panel.host.isShowing()
}

/** The mono colour bar; root is its backdrop. */
class MonoBar(val root: LinearLayout)
