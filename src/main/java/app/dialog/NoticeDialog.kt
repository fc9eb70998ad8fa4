/*
 * Asks whether to create, using an AlertDialog that wraps a titled content view. The positive
 * button hands the activity and code 2 to DialogActionListener, and the negative button uses
 * NoOpListener. No host listener field is kept here.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.DialogActionListener
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class NoticeDialog : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_create)
			v.setMessage(R.string.base_dialog_msg_create)
		}.let { content ->
			AlertDialog.Builder(this).apply {
				setView(content)
				// The activity itself is passed here, not this fragment.
				setPositiveButton(R.string.base_dialog_positive_button_create, DialogActionListener(this@run, 2))
				setNegativeButton(R.string.base_dialog_cancel_button, NoOpListener)
			}.create()
		}
	}
}
