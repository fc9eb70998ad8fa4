/*
 * Shows a settings list whose adapter and item listener both come from the OptionsProvider host,
 * keyed by the "infoFor" argument. The dialog is created first, and then the content view is
 * attached to it together with the item listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.NoOpListener
import app.filter.ui.AlertDialogBuilder
import com.fenleza.pinstaphoto.R

class ListPickerDialog : DialogFragment() {

	var listener: OptionsProvider? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		// A missing bundle or key both give -1, which is still passed to the provider.
		val dialogTag = arguments?.getInt("infoFor", -1) ?: -1

		val content = AlertDialogBuilder(this, 4).also { v ->
			v.setTitle(R.string.base_dialog_title_settings_menu)
			// listener!! throws if the host is not an OptionsProvider, because onAttach leaves the
			// field null in that case.
			v.setAdapter(this@ListPickerDialog.listener!!.getAdapter(dialogTag))
		}

		AlertDialog.Builder(this).apply {
			setView(content)
			setPositiveButton(R.string.base_dialog_ok_button_positive, NoOpListener)
		}.create().apply {
			// This runs after create() because attachTo takes the built dialog instance.
			content.attachTo(this, this@ListPickerDialog.listener!!.getItemListener(dialogTag))
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? OptionsProvider
	}
}
