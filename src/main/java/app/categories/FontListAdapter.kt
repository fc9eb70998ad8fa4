package app.categories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import app.icons3.CheckIcon

/**
 * Font list of TextEditorFragment. With the built-in switch (icon2) selected it lists the asset
 * fonts; otherwise the folder fonts, after the "load fonts" header row when showHeader is set.
 * Each row shows the font's name in that font; the chosen one carries a check mark drawn once into
 * helper.
 */
class FontListAdapter(val fragment: TextEditorFragment, val context: Context) : BaseAdapter() {
	var showHeader = false
	var helper: Bitmap? = null

	private fun builtIn() = fragment.binding.icon2.isSelected

	private fun names(): List<*> {
		val manager = fragment.fontManager ?: return emptyList<Any>()
		// Font role of FontManager: fontNames holds the asset font names, adapterProvider the folder ones.
		return (if (builtIn()) manager.fontNames else manager.adapterProvider) as List<*>
	}

	fun fontCount() = names().size

	private fun headerCount() = if (!builtIn() && showHeader) 1 else 0

	override fun getCount() = headerCount() + fontCount()

	override fun getItem(position: Int): Any? = if (position < headerCount()) null else names()[position - headerCount()]

	override fun getItemId(position: Int) = position.toLong()

	override fun getViewTypeCount() = 2

	override fun getItemViewType(position: Int) = if (position < headerCount()) 1 else 0

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		if (position < headerCount()) return fragment.headerView
		val index = position - headerCount()
		val row = convertView as TextView? ?: TextView(context).apply {
			layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
			setTextColor(Color.WHITE)
			setPadding(24, 16, 24, 16)
		}
		val manager = fragment.fontManager!!
		val name = names()[index].toString()
		row.text = name.substringAfterLast('/').substringBeforeLast('.')
		row.typeface = if (builtIn()) manager.getAssetTypefaceAt(index) else manager.getTypefaceAt(index)
		val selected = if (builtIn()) fragment.insideTypefaceIndex == index else fragment.extTypefaceIndex == index
		row.setCompoundDrawables(null, null, if (selected) checkMark(row.lineHeight) else null, null)
		return row
	}

	private fun checkMark(side: Int): BitmapDrawable {
		var bitmap = helper
		if (bitmap == null || bitmap.isRecycled) {
			bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
			CheckIcon(Color.WHITE).apply { setBounds(0, 0, side, side) }.draw(Canvas(bitmap))
			helper = bitmap
		}
		return BitmapDrawable(context.resources, bitmap).apply { setBounds(0, 0, side, side) }
	}
}
