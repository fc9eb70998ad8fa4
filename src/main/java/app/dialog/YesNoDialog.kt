/*
 * Asks a yes-or-cancel question in a dialog that can only be left through its two buttons. Yes
 * passes this fragment and code 1 to ConfirmClickListener, and cancel goes to NoOpListener.
 * onAttach keeps the host as AdListener when it implements that interface.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ads.AdListener
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class YesNoDialog : DialogFragment() {

	var listener: AdListener? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		val content = AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_scripter_ad)
			v.setMessage(R.string.base_dialog_msg_scripter_ad)
		}

		// AlertDialog's constructors are protected, hence the anonymous subclass
		object : AlertDialog(this, 0) {}.apply {
			setView(content)
			setButton(DialogInterface.BUTTON_POSITIVE, this@run.getString(R.string.base_dialog_yes_button_scripter_ad), ConfirmClickListener(this@YesNoDialog, 1))
			setButton(DialogInterface.BUTTON_NEGATIVE, this@run.getString(R.string.base_dialog_cancel_button), NoOpListener)
		}.apply {
			// The flag is set on the fragment because DialogFragment applies it to the dialog,
			// which blocks back presses.
			this@YesNoDialog.isCancelable = false
			// Outside touches are blocked separately, which leaves the buttons as the only way to
			// close the dialog.
			setCanceledOnTouchOutside(false)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? AdListener
	}
}
