package fragment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Base of the dialog fragments the screens build by id (the one home of the BaseDialogFragment names). */
abstract class BaseDialogFragment : DialogFragment() {

	fun putDialogArguments(args: Bundle) {
		arguments = args
	}

	fun requireDialogArguments(): Bundle = requireArguments()

	fun getHostActivity(): Activity = requireActivity()
}
