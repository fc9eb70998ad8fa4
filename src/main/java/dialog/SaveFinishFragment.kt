package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import calnelix.MainFragmentListener
import com.fenleza.pinstaphoto.R

/** Tells that the picture was saved; closing it brings back the editor's bottom bar. */
class SaveFinishFragment : BaseDialogFragment() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return InfoSheet.build(inflater.context, getString(R.string.save_finish_msg), intArrayOf(R.string.exit_confirm_close)) {
			(requireActivity() as MainFragmentListener).onFragmentSwitch(this, 0)
		}
	}
}
