package colorbar

import sizepicker.SizePickerView
import java.lang.ref.WeakReference

/** The output-size dialog; it reaches its view through a weak reference. */
class SizePickerDialog(view: SizePickerView) {
	val viewHolder: WeakReference<SizePickerView> = WeakReference(view)
}
