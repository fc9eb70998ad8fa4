package app.filter.ui

import android.view.View

abstract class ActionClickListener : View.OnClickListener {

	lateinit var mActions: ArrayList<Int>

	/** The action ids of the bar's buttons, by button position (the presenters' name for mActions). */
	var actionIds: ArrayList<Int>
		get() = mActions
		set(value) {
			mActions = value
		}

	fun resolveActionIds(): List<Int> = mActions

	/**
	 * The view's tag must be an Int index into mActions, set before any click.
	 */
	override fun onClick(view: View) {
		val position = view.tag as Int
		val action = mActions[position]
		onActionSelected(view, action)
	}

	abstract fun onActionSelected(v: View, action: Int)
}
