package app.camera

import android.app.Activity
import android.content.DialogInterface

/** Positive button of SimpleDialog (1: the error leaves the screen) and NoticeDialog (2). */
class DialogActionListener(val activity: Activity, val code: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		if (code == 1) activity.finish()
	}
}
