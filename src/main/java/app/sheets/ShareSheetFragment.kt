package app.sheets

import android.content.Context
import android.net.Uri

/**
 * Share sheet of a saved picture: the list of share targets, whose item clicks
 * (SwitchItemClickListener) send mUri to the chosen app.
 */
class ShareSheetFragment : BaseFragment() {
	@JvmField
	var mListener: ShareSheetListener? = null

	@JvmField
	var mUri: Uri? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		mListener = context as? ShareSheetListener
	}

	fun getHostContext(): Context = requireContext()
}
