/*
 * Builds a save-confirmation dialog by wrapping a titled content view in a standard AlertDialog.
 * The yes button hands this fragment and code 0 to ConfirmClickListener, and the no button uses
 * NoOpListener. onAttach keeps the host activity as ConfirmHost when it implements that interface.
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

class ConfirmDialog : DialogFragment() {

	var listener: ConfirmHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_save)
			v.setMessage(R.string.base_dialog_msg_save)
		}.let { content ->
			AlertDialog.Builder(this).apply {
				setView(content)
				setPositiveButton(R.string.base_dialog_yes_button, ConfirmClickListener(this@ConfirmDialog, 0))
				setNegativeButton(R.string.base_dialog_no_button, NoOpListener)
			}.create()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Null when the host is not a ConfirmHost; the safe cast avoids a ClassCastException.
		listener = context as? ConfirmHost
	}
}
