package app.filter.ui

import android.content.res.Resources
import android.util.SparseArray
import app.color.LabelAdapter
import colorbar.SizePickerDialog
import com.fenleza.pinstaphoto.R

/**
 * The output image sizes the editor offers (longest side in pixels) with their labels, and the
 * list state of the size dialog, kept across dialog instances.
 */
class OutputImageSizePicker(res: Resources) {
	val sizes = intArrayOf(1080, 1600, 2048, 3072, 4096)
	val sizeLabels = SparseArray<String>()
	var adapter: LabelAdapter? = null
	var dialog: SizePickerDialog? = null
	val clickListenerHolder = lazy { OutputSizeClickListener(this) }

	init {
		for (size in sizes) sizeLabels.put(size, res.getString(R.string.output_size_label, size))
	}
}
