package app.camera

import android.view.View
import android.widget.TextView
import app.categories.TextEditorFragment
import app.photo.ResourceHolder

/**
 * Click listener shared by two owners, chosen by kind: 1 the text editor's alignment layer
 * (owner TextEditorFragment; the clicked cell's tag is the alignment), 6 the colour picker's hex
 * keypad (owner ResourceHolder holding the hex text; a key appends its digit up to six, any other
 * view is backspace).
 */
class ActionClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			1 -> {
				val fragment = owner as TextEditorFragment
				fragment.alignment = view.tag as Int
				fragment.alignmentAdapter.selectedAlignment = fragment.alignment
				fragment.alignmentAdapter.notifyDataSetChanged()
				fragment.applyAlignment()
			}
			6 -> {
				val model = owner as ResourceHolder
				val text = model.second as String
				model.second = if (view is TextView) {
					if (text.length < 6) text + view.text.toString().lowercase() else text
				} else {
					text.dropLast(1)
				}
				model.updateText()
			}
		}
	}
}
