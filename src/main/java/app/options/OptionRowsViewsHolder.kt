package app.options

import android.util.SparseArray
import android.view.View
import app.filter.ui.OptionRowHolder
import app.titlebar.TitleBarHolder
import com.fenleza.pinstaphoto.databinding.SaveOptionsBinding

/**
 * The save options' views and their rows by option id (0 image size, 1 format, 2 folder); ids
 * without a row are ignored.
 */
class OptionRowsViewsHolder {
	lateinit var views: SaveOptionsBinding.Content
	lateinit var titleBar: TitleBarHolder
	lateinit var rows: SparseArray<OptionRowHolder>

	fun setLabelText(text: String, id: Int) {
		rows.get(id)?.row?.label?.text = text
	}

	fun setItemClickListener(id: Int, listener: View.OnClickListener) {
		rows.get(id)?.row?.root?.setOnClickListener(listener)
	}

	/** A new value of option type (2: the save folder picked again) is shown in its row. */
	fun setValue(value: String, type: Int) {
		setLabelText(value, type)
	}
}
