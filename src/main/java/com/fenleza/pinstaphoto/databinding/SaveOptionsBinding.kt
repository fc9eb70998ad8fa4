/*
 * Inflates the save_options layout and resolves every view once into typed holders, so callers
 * reach the title bar, the option rows, their dividers and the buttons by field rather than by id.
 * requireViewById throws IllegalArgumentException when an id is absent, so a layout mismatch fails
 * here rather than later.
 */
package com.fenleza.pinstaphoto.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenleza.pinstaphoto.R

/** The views of save_options: a title bar, three option rows with dividers and two buttons. */
class SaveOptionsBinding(val root: View, val content: Content) {
	class TitleBar(val root: View, val backButton: ImageView, val title: TextView)

	class Row(val root: RelativeLayout, val title: TextView, val label: TextView)

	class Button(val root: LinearLayout, val icon: ImageView, val label: TextView)

	class Content(
		val root: LinearLayout,
		val titleBar: TitleBar,
		val imgSizeRow: Row,
		val imgSizeDivider: View,
		val compressFormatRow: Row,
		val compressFormatDivider: View,
		val saveDirRow: Row,
		val saveDirDivider: View,
		val primaryButton: Button,
		val secondaryButton: Button
	)

	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SaveOptionsBinding {
			val v = inflater.inflate(R.layout.save_options, parent, attach)
			// The three rows reuse the ids option_title and option_label, so their children are
			// searched inside each row; a search from v would give every row the first row's
			// views.
			fun row(id: Int): Row {
				val r = v.requireViewById<RelativeLayout>(id)
				return Row(r, r.requireViewById(R.id.option_title), r.requireViewById(R.id.option_label))
			}
			fun button(id: Int): Button {
				val b = v.requireViewById<LinearLayout>(id)
				return Button(b, b.requireViewById(R.id.option_button_icon), b.requireViewById(R.id.option_button_label))
			}
			val bar = v.requireViewById<View>(R.id.save_options_title_bar)
			val content = Content(
				v.requireViewById(R.id.save_options_content),
				TitleBar(bar, bar.requireViewById(R.id.save_options_back), bar.requireViewById(R.id.save_options_title)),
				row(R.id.img_size_row), v.requireViewById(R.id.img_size_divider),
				row(R.id.compress_format_row), v.requireViewById(R.id.compress_format_divider),
				row(R.id.save_dir_row), v.requireViewById(R.id.save_dir_divider),
				button(R.id.save_primary_button), button(R.id.save_secondary_button)
			)
			// When attach is true, inflate returns the parent rather than the inflated view, so
			// root is then the parent.
			return SaveOptionsBinding(v, content)
		}
	}
}
