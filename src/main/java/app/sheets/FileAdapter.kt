/*
 * Shows one filtered slice of the browser fragment's items as plain text rows, with a slash after
 * each folder name.
 */
package app.sheets

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.io.File
import android.os.CancellationSignal

/** The folders (kind 1) or the other files (kind 0) of the file browser's current folder. */
class FileAdapter(val fragment: FileBrowserFragment, val kind: Int) : BaseAdapter() {
	var loader: CancellationSignal? = null

	/**
	 * The filter runs again on every call. Counts and positions follow fragment.items as soon as
	 * that list changes and the adapter is notified.
	 */
	private fun entries(): List<File> = fragment.items.filter { it.isDirectory == (kind == 1) }

	override fun getCount(): Int = entries().size

	override fun getItem(position: Int): File = entries()[position]

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// A recycled row is reused as it is. Only a new row gets the 12 dp padding, for example 24
		// pixels at density 2.
		val view = (convertView as TextView?) ?: TextView(parent.context).also {
			val pad = (12 * parent.resources.displayMetrics.density).toInt()
			it.setPadding(pad, pad, pad, pad)
			it.textSize = 16f
		}
		val file = getItem(position)
		view.text = if (kind == 1) file.name + "/" else file.name
		return view
	}
}
