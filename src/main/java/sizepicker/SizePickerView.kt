package sizepicker

/** The list view of the output-size dialog; release() drops what it holds. */
class SizePickerView {
	var sizes: IntArray? = null

	fun release() {
		sizes = null
	}
}
