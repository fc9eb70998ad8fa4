package app.alignment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * The three text alignments (0 left, 1 centre, 2 right) shown on the text editor's action layer.
 * Each cell's tag is its alignment, and the selected one is highlighted.
 */
class AlignmentAdapter : BaseAdapter() {
	var selectedAlignment = 1

	override fun getCount() = 3

	override fun getItem(position: Int): Any = position

	override fun getItemId(position: Int) = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val cell = convertView as TextView? ?: TextView(parent!!.context)
		cell.text = LABELS[position]
		cell.gravity = Gravity.CENTER
		cell.tag = position
		cell.isSelected = position == selectedAlignment
		cell.setTextColor(if (cell.isSelected) Color.WHITE else Color.GRAY)
		return cell
	}

	companion object {
		private val LABELS = arrayOf("Left", "Center", "Right")
	}
}
