package app.grid

import android.widget.LinearLayout
import app.color.SwatchPanel
import bars.ActionsBarBinding
import colorbar.ColorPickListener
import colors.ColorItemsAdapter

/*
 * The editor's colour bars as the colour picker's result reaches them. They all work on the
 * tab-style swatch panel of the ToolbarsController: a picked colour becomes its selected swatch,
 * its tab follows, and its colour listener is told.
 */

/** A colour bar: the picked colour is selected and its tab scrolled to. */
class ColorBar(val panel: SwatchPanel) {
	fun setSelectedColor(color: Int) {
		val adapter = panel.getSwatchAdapter()
		adapter.selectedPosition = color
		adapter.b()
	}

	fun scrollToColor(color: Int) {
		val index = panel.getSwatchAdapter().indexOfValue()
		if (index >= 0) panel.host.selectTab(index)
	}
}

/** The colour held by a panel; update() shows it, selectedIndex() is its place in the list. */
class ColorModel(val panel: SwatchPanel) {
	var color = 0

	fun update() {
		val adapter = panel.getSwatchAdapter()
		adapter.selectedPosition = color
		adapter.b()
	}

	fun selectedIndex(): Int = panel.getSwatchAdapter().indexOfValue()
}

/** Tells the panel's colour listener of a colour picked for it. */
class MonoListener(val panel: SwatchPanel) : ColorPickListener {
	fun onMonoColorPicked(color: Int) {
		panel.mMonoListener.setValue(color)
	}

	override fun onColorPicked(color: Int) = onMonoColorPicked(color)
}

/** A colour panel: its model, its list (adapter, also appContext) and its listener. */
class ColorPanel(val panel: SwatchPanel) {
	private val model = ColorModel(panel)
	val adapter: ColorItemsAdapter = object : ColorItemsAdapter {
		override fun selectItem(index: Int) = panel.host.selectTab(index)
	}
	val appContext: Any = adapter
	val mMonoListener = MonoListener(panel)
	val insideTypefaces: Any = mMonoListener

	fun colorModel(): ColorModel = model
}

/** The action bar with its tab-style bar; expanded while the tab-style backdrop shows. */
class TabBars(val binding: Any, val panel: SwatchPanel) {
	fun isExpanded(): Boolean = panel.host.isShowing()
}

/** The mono colour bar; root is its backdrop. */
class MonoBar(val root: LinearLayout)
