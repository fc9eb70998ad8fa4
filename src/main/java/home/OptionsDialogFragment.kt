package home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.fenleza.pinstaphoto.R

/**
 * The camera home's dialogs, chosen by the "DialogId" argument. Dialog 100 asks whether to leave
 * the app; yes finishes the activity.
 */
class OptionsDialogFragment : DialogFragment() {
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialogId = requireArguments().getInt("DialogId")
		val builder = AlertDialog.Builder(requireActivity())
		if (dialogId == 100) {
			builder.setTitle(R.string.app_name)
				.setMessage(R.string.exit_confirm_message)
				.setPositiveButton(android.R.string.yes) { _, _ -> requireActivity().finish() }
				.setNegativeButton(android.R.string.no, null)
		}
		return builder.create()
	}
}
