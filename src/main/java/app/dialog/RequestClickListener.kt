package app.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** Close button of RequestDialog (code 0) and PromptDialog (code 1): reports the request code. */
class RequestClickListener(val fragment: DialogFragment, val requestCode: Int, val code: Int) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		val host: RequestHost? = if (code == 0) (fragment as RequestDialog).listener else (fragment as PromptDialog).listener
		host?.onFinishRequested(requestCode)
	}
}
