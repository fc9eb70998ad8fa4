/*
 * Shows an error dialog with a single button that passes this fragment, the "requestCode" argument
 * and 0 to RequestClickListener. onAttach keeps the host activity as RequestHost when it
 * implements that interface.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class RequestDialog : DialogFragment() {

	var listener: RequestHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		// This is -1 when the bundle or key is missing, and it is passed on unchanged.
		val requestCode = arguments?.getInt("requestCode", -1) ?: -1
		AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(R.string.base_dialog_title_error)
			v.setMessage(R.string.base_dialog_msg_error_0)
		}.let { content ->
			AlertDialog.Builder(this).apply {
				setView(content)
				setPositiveButton(R.string.base_dialog_positive_button_error_0, RequestClickListener(this@RequestDialog, requestCode, 0))
			}.create()
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? RequestHost
	}
}
