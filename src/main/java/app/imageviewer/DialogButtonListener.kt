package app.imageviewer

import android.content.DialogInterface
import android.view.View
import app.sheets.ConfirmDialogFragment

/** Kind 1: the accept button of ConfirmDialogFragment tells its host the dialog id. */
class DialogButtonListener(val fragment: ConfirmDialogFragment, val kind: Int, val content: View) : DialogInterface.OnClickListener {
	override fun onClick(dialog: DialogInterface, which: Int) {
		if (kind == 1) fragment.listener?.onConfirm(fragment.requireArguments().getInt("DialogId", -1))
	}
}
