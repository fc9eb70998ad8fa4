package app.categories

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.CalnelixPhotoActivityKt

/**
 * Buttons of TextEditorFragment, by kind: 0 cancel, 1 done, 2 show the keyboard, 3 and 6 pick a
 * fonts folder, 4 list the built-in fonts, 5 list the fonts of the folder.
 */
class ClickHandler(val fragment: TextEditorFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		val binding = fragment.binding
		when (kind) {
			0 -> {
				hideKeyboard()
				fragment.hostListener?.onTextEditorCancel()
			}
			1 -> {
				val text = binding.text.text.toString()
				if (text.isEmpty()) {
					fragment.toast?.cancel()
					fragment.toast = Toast.makeText(fragment.requireContext(), R.string.text_editor_empty, Toast.LENGTH_SHORT)
					fragment.toast!!.show()
					return
				}
				hideKeyboard()
				fragment.hostListener?.onTextEditorDone(
					text, fragment.alignment, fragment.insideTypefaceIndex, fragment.extTypefaceIndex, fragment.requestCode
				)
			}
			2 -> {
				binding.text.requestFocus()
				fragment.inputMethodManager.showSoftInput(binding.text, InputMethodManager.SHOW_IMPLICIT)
			}
			3, 6 -> (fragment.hostListener as CalnelixPhotoActivityKt).openFontsDirPicker()
			4, 5 -> {
				val folderFonts = kind == 5
				binding.icon2.isSelected = !folderFonts
				binding.icon1.isSelected = folderFonts
				val adapter = fragment.fontAdapter!!
				adapter.showHeader = folderFonts
				// With no folder fonts the folder row stands in for the empty list.
				val empty = folderFonts && adapter.fontCount() == 0
				binding.folderBinding.row.visibility = if (empty) View.VISIBLE else View.GONE
				binding.listView.visibility = if (empty) View.GONE else View.VISIBLE
				adapter.notifyDataSetChanged()
			}
		}
	}

	private fun hideKeyboard() {
		fragment.inputMethodManager.hideSoftInputFromWindow(fragment.binding.text.windowToken, 0)
	}
}
