package app.camera

import android.view.View
import app.filter.ui.OnItemPickListener
import app.photo.ResourceHolder
import app.sheets.BaseFragment
import calnelix.MainFragmentListener

/**
 * Buttons of the sheets, by kind: 2 closes the style picker, 4 clears the typed hex colour,
 * 5 and 6 move on from a tip sheet, 7 picks the folder list's header.
 */
class ClickListener(val kind: Int, val owner: Any) : View.OnClickListener {

	override fun onClick(v: View) {
		when (kind) {
			2 -> {
				val fragment = owner as BaseFragment
				(fragment.activity as? MainFragmentListener)?.onCloseFragment(fragment)
			}
			4 -> {
				val model = owner as ResourceHolder
				model.second = ""
				model.updateText()
			}
			5, 6 -> {
				val fragment = owner as BaseFragment
				(fragment.activity as? MainFragmentListener)?.onFragmentSwitch(fragment, 0)
			}
			7 -> {
				val fragment = owner as BaseFragment
				(fragment.activity as? OnItemPickListener)?.onItemPick(fragment, v.id)
			}
		}
	}
}
