package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calnelix.MainFragmentListener
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt
import promo.PromoFragment

/**
 * The trial prompt after a save: "promptFor" 100 while trial saves are left, 101 once the trial
 * is over. Upgrade shows the promo card; close or back switches it away.
 */
class RetryDialogFragment : BaseDialogFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val promptFor = arguments?.getInt("promptFor", 100) ?: 100
		val message = getString(if (promptFor == 101) R.string.retry_trial_over else R.string.retry_trial_left)
		return InfoSheet.build(inflater.context, message, intArrayOf(R.string.retry_upgrade, R.string.exit_confirm_close)) { button ->
			if (button == 0) {
				(requireActivity() as CalnelixPhotoActivityKt).replaceSubFragment(PromoFragment())
			} else {
				backKeyPressed()
			}
		}
	}

	override fun handleBackPressed() = backKeyPressed()

	fun backKeyPressed() {
		(requireActivity() as MainFragmentListener).onFragmentSwitch(this, arguments?.getInt("promptFor", 100) ?: 100)
	}
}
