package app.dialog

import android.app.Activity
import android.content.DialogInterface

/** Cancelling the error dialog closes the screen, as its OK button does. */
class NeutralButtonListener(val activity: Activity) : DialogInterface.OnCancelListener {

	override fun onCancel(dialog: DialogInterface) {
		activity.finish()
	}
}
