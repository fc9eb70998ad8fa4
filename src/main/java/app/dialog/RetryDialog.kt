/*
 * Shows an error dialog asking yes or no. Yes passes this fragment and code 2 to
 * ConfirmClickListener, the listener ConfirmDialog and YesNoDialog use with 0 and 1, and no goes
 * to NoOpListener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class RetryDialog : DialogFragment() {

	var listener: RetryHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_error_1)
			v.setMessage(R.string.base_dialog_msg_error_1)
		}.let { content ->
			AlertDialog.Builder(this).apply {
				setView(content)
				setPositiveButton(R.string.base_dialog_yes_button, ConfirmClickListener(this@RetryDialog, 2))
				setNegativeButton(R.string.base_dialog_no_button, NoOpListener)
			}.create()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Null when the host activity is not a RetryHost.
		listener = context as? RetryHost
	}
}
