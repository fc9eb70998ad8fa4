package handler

import app.sheets.BaseFragment
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/** Hands a closed sub fragment's request code back to the editor once it is removed. */
class FragmentResultRunnable(val activity: CalnelixPhotoActivityKt, val fragment: BaseFragment) : Runnable {
	override fun run() {
		val requestCode = fragment.arguments?.getInt("requestCode", -1) ?: -1
		if (requestCode != -1) activity.onFragmentResult(requestCode)
	}
}
