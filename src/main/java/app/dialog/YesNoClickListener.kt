package app.dialog

import android.content.DialogInterface

/** Buttons of ConfirmYesNoDialog: which is 0 for yes, 1 for no. */
class YesNoClickListener(val fragment: ConfirmYesNoDialog, val which: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, button: Int) {
		fragment.listener?.onYesNoClick(which)
	}
}
