package app.panel

import android.widget.TextView
import app.calnelix.clip.ViewStateBinder
import rows.IconRowBinding

/**
 * A title of the editor's title bar. Built with no row it titles the main bar through its
 * binder (a ViewStateBinder whose sixth slot is the title text); built with an icon row it titles
 * that row.
 */
open class FilterPanel() {
	var binder: Any? = null
	var row: IconRowBinding? = null

	constructor(row: IconRowBinding) : this() {
		this.row = row
	}

	/** The filter screen's adjustment title row. */
	constructor(panel: app.filterviews.FilterPanelBinding) : this(panel.row)

	fun setTitle(resId: Int) {
		val r = row
		if (r != null) {
			r.label.setText(resId)
		} else {
			((binder as ViewStateBinder).unselectedImages as TextView).setText(resId)
		}
	}
}
