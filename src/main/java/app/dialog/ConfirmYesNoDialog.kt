package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class ConfirmYesNoDialog : DialogFragment() {

	var listener: SaveOptionsHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		val content =  AlertDialogBuilder(this, 0).also { v->
			v.setTitle(R.string.base_dialog_title_save_0)
			v.setMessage(R.string.base_dialog_msg_save_0)
		}

		// AlertDialog's constructors are protected, hence the anonymous subclass
		object : AlertDialog(this, 0) {}.apply {
			setView(content)
			// Both buttons share YesNoClickListener, 0 for positive and 1 for negative, so each
			// choice carries its own code.
			setButton(DialogInterface.BUTTON_POSITIVE, this@run.getString(R.string.base_dialog_yes_button_save_0), YesNoClickListener(this@ConfirmYesNoDialog, 0))
			setButton(DialogInterface.BUTTON_NEGATIVE, this@run.getString(R.string.base_dialog_cancel_button), YesNoClickListener(this@ConfirmYesNoDialog, 1))
		}.apply {
			// Back and outside touches are blocked, leaving the two buttons as the only way out. The
			// fragment's flag is set, as DialogFragment hands it to the dialog.
			this@ConfirmYesNoDialog.isCancelable = false
			setCanceledOnTouchOutside(false)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? SaveOptionsHost
	}
}
