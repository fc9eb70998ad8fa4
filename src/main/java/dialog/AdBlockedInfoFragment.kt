package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calnelix.MainFragmentListener
import com.fenleza.pinstaphoto.R

/** Tells a free user that ads are blocked; closing it switches on to the interstitial. */
class AdBlockedInfoFragment : BaseDialogFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val mainInfo = arguments?.getString("mainInfo") ?: ""
		return InfoSheet.build(inflater.context, mainInfo, intArrayOf(R.string.exit_confirm_close)) {
			(requireActivity() as MainFragmentListener).onFragmentSwitch(this, 0)
		}
	}
}
