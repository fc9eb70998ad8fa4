package app.filter.ui

import com.fenleza.pinstaphoto.databinding.SaveOptionsBinding

/** One option row of the save options: its title and the label of the current value. */
class OptionRowHolder(val row: SaveOptionsBinding.Row) {
	fun setTitle(resId: Int) {
		row.title.setText(resId)
	}
}
