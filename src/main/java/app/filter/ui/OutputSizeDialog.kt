/*
 * Shows the output-image-size list using a picker stored on the host activity. The picker's
 * adapter is built once from its sizes and labels, then marked with the "selectedOutputImageSize"
 * argument. After the dialog is created, the picker's shared click-listener holder is pointed at
 * the host and attached. onAttach keeps the host as SizePickerHost.
 */
package app.filter.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.camera.NoOpListener
import app.color.LabelAdapter
import app.loader.HostActivity
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

class OutputSizeDialog : DialogFragment() {

	var listener: SizePickerHost? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireActivity().run {
		// Falls back to position 0 when the bundle or key is missing.
		val selected = arguments?.getInt("selectedOutputImageSize", 0) ?: 0

		val content = AlertDialogBuilder(this, 4).also { v ->
			v.setTitle(R.string.base_dialog_title_output_image_size)
			// Requires the host to be CalnelixPhotoActivityKt, whose picker keeps the adapter across
			// dialog instances.
			val picker = (this@OutputSizeDialog.listener!! as CalnelixPhotoActivityKt).outputImageSizePicker
			val sizes = picker.sizes
			if (picker.adapter == null) {
				// Each label is found by indexing sizeLabels with the size at position i, so the
				// labels line up with sizes.
				picker.adapter = LabelAdapter(sizes, Array(sizes.size) { i -> picker.sizeLabels[sizes[i]] }, this as HostActivity)
			}
			// The selection is set every time, since a reused adapter would otherwise keep the
			// position from the previous dialog.
			picker.adapter!!.selectedPosition = selected
			v.setAdapter(picker.adapter!!)
		}

		AlertDialog.Builder(this).apply {
			setView(content)
			setPositiveButton(R.string.base_dialog_cancel_button, NoOpListener)
		}.create().apply {
			val host = this@OutputSizeDialog.listener!! as CalnelixPhotoActivityKt
			val clickListenerHolder = host.outputImageSizePicker.clickListenerHolder
			// The holder's listener is reassigned on each creation so that it refers to the
			// current host.
			clickListenerHolder.value.listener = host
			content.attachTo(this, clickListenerHolder.value)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		listener = context as? SizePickerHost
	}
}
