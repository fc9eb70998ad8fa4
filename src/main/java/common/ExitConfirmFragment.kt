/*
 * Builds the editor's leave confirmation as an AlertDialog over the hosting activity; its no
 * button only dismisses.
 */
package common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenleza.pinstaphoto.R

/** Asks before leaving the editor; the rate button opens the store page and leaves. */
class ExitConfirmFragment : DialogFragment() {
	/**
	 * The activity must implement RateHost, or a tap on the neutral button throws
	 * ClassCastException; the activity is captured when the dialog is built.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().let { activity ->
		AlertDialog.Builder(activity)
			.setTitle(R.string.exit_confirm_title)
			.setMessage(R.string.exit_confirm_msg)
			.setPositiveButton(R.string.exit_confirm_yes) { _, _ -> activity.finish() }
			.setNegativeButton(R.string.exit_confirm_no, null)
			.setNeutralButton(R.string.exit_confirm_rate) { _, _ -> (activity as RateHost).finishWithPackage() }
			.create()
	}
}
