/*
 * Shows a processing message in an AlertDialog whose only content is a ProgressMessageView, with
 * no buttons.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.filter.ui.ProgressMessageView
import app.loader.HostActivity
import com.fenleza.pinstaphoto.R

class MessageDialog : DialogFragment() {

	/**
	 * The cast throws ClassCastException if the hosting activity is not a HostActivity.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (requireActivity() as HostActivity).run {
		AlertDialog.Builder(this).apply {
			setView(ProgressMessageView(this@run).also { v ->
				v.setMessage(this@run.resources.getString(R.string.base_dialog_msg_processing))
			})
		}.create()
	}
}
