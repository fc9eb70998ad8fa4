/*
 * Builds a title-and-message dialog from arguments in one of two forms. When a request code was
 * given and the host is a PromptHost, the dialog cannot be cancelled, and its single button
 * reports the code through RequestClickListener. Otherwise it is a plain dialog with one
 * NoOpListener button, and only outside touches are blocked.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class PromptDialog : DialogFragment() {

	var listener: PromptHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		val title = arguments?.getString("PromptTitle", "") ?: ""
		val msg = arguments?.getString("PromptMsg", "") ?: ""
		// The sentinel "DefaultCloseLabel" marks an unset label and is swapped for the OK string
		// below, so a caller passing exactly that text also gets the OK string.
		var closeBtnLabel = arguments?.getString("BtnCloseLabel", "DefaultCloseLabel") ?: "DefaultCloseLabel"
		// A value of -1 means no request code and selects the plain branch below.
		val requestCode = arguments?.getInt("RequestCode", -1) ?: -1

		if (closeBtnLabel == "DefaultCloseLabel") closeBtnLabel = getString(R.string.base_dialog_ok_button_positive)

		val content = AlertDialogBuilder(this, 0).also { v ->
			v.setTitle(title)
			v.setMessage(msg)
		}

		when {
			// onAttach runs before onCreateDialog, so a host that is not a PromptHost falls to the
			// plain branch even when a code is set.
			requestCode != -1 && listener != null -> {
				// AlertDialog's constructors are protected, hence the anonymous subclass
				object : AlertDialog(this, 0) {}.apply {
					setView(content)
					// Passes requestCode and 1 to RequestClickListener, while RequestDialog passes
					// 0.
					setButton(DialogInterface.BUTTON_NEGATIVE, closeBtnLabel, RequestClickListener(this@PromptDialog, requestCode, 1))
				}.apply {
					// The fragment's flag, which DialogFragment hands to the dialog.
					this@PromptDialog.isCancelable = false
					setCanceledOnTouchOutside(false)
				}
			}
			else -> {
				AlertDialog.Builder(this).apply {
					setView(content)
					setPositiveButton(closeBtnLabel, NoOpListener)
				}.create().apply {
					// Back presses still cancel this form, since only outside touches are blocked.
					setCanceledOnTouchOutside(false)
				}
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? PromptHost
	}
}
