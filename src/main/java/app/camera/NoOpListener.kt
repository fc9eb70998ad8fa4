package app.camera

import android.content.DialogInterface

/** A button that only closes its dialog; the number tells the dialogs apart. */
class NoOpListener(val kind: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
	}

	companion object : DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface, which: Int) {
		}
	}
}
