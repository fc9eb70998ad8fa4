package calnelix

import app.sheets.BaseFragment
import dialog.BaseDialogFragment

/** Told when a sub fragment closes, is switched away or gives a result. */
interface MainFragmentListener {
	fun onFragmentSwitch(newFragment: BaseDialogFragment, requestCode: Int)
	fun onCloseFragment(fragment: BaseFragment)
	fun onFragmentResult(requestCode: Int)
}
