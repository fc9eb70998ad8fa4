package common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenleza.pinstaphoto.R

/** Tells that this build has expired; the only ways out are the store page or leaving. */
class ExpirationFragment : DialogFragment() {
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().let { activity ->
		isCancelable = false
		AlertDialog.Builder(activity)
			.setTitle(R.string.expiration_title)
			.setMessage(R.string.expiration_msg)
			.setPositiveButton(R.string.expiration_update) { _, _ -> (activity as RateHost).finishWithPackage() }
			.setNegativeButton(R.string.exit_confirm_yes) { _, _ -> activity.finish() }
			.create()
	}
}
