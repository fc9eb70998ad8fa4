package app.colorpicker

import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import app.color.LabelAdapter
import app.color.SpinnerItemListener
import app.databinding.ImageViewerBinding

/**
 * One name, two roles. Built with a kind, it is the colour picker's style chooser: the styles
 * (0 HSV, 1 hex) with their labels, the list adapter kept across dialogs and the item listener.
 * Built with views, it is the view binding of the file browser.
 */
class ColorPickerStylePicker {
	var kind = 0
	val styles = intArrayOf(0, 1)
	val values: IntArray = styles
	val styleLabels = SparseArray<String>()
	var adapter: LabelAdapter? = null
	val itemListener: SpinnerItemListener by lazy { SpinnerItemListener(this) }
	/** the seek bar (a SeekBar2DirIntKt) that SeekBar2StepClickListener's step buttons move */
	@JvmField var seekBar: Any? = null

	lateinit var root: RelativeLayout
	lateinit var styleList: ListView
	lateinit var clickLayout: LinearLayout
	lateinit var categoryList: ListView
	lateinit var titleBinding: ImageViewerBinding

	constructor(kind: Int) {
		this.kind = kind
		styleLabels.put(0, "HSV")
		styleLabels.put(1, "Hex")
	}

	constructor(root: RelativeLayout, styleList: ListView, clickLayout: LinearLayout, categoryList: ListView, titleBinding: ImageViewerBinding) {
		this.root = root
		this.styleList = styleList
		this.clickLayout = clickLayout
		this.categoryList = categoryList
		this.titleBinding = titleBinding
	}
}
