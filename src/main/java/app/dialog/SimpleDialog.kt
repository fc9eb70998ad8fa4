/*
 * Shows an error dialog whose OK button passes the activity and code 1 to DialogActionListener.
 * Cancelling it with back or an outside touch goes to NeutralButtonListener's onCancel instead.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.DialogActionListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class SimpleDialog : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_error_2)
			v.setMessage(R.string.base_dialog_msg_error_2)
		}.let { content ->
			AlertDialog.Builder(this).apply {
				setView(content)
				setPositiveButton(R.string.base_dialog_ok_button_positive, DialogActionListener(this@run, 1))
			}.create()
		}
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// A new NeutralButtonListener is built from the current activity on each cancel, and
		// requireActivity throws if the fragment is no longer attached.
		NeutralButtonListener(requireActivity()).onCancel(dialog)
	}
}
