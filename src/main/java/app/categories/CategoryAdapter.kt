/*
 * Builds the category picker's grid cells by drawing every category icon once into one strip
 * bitmap and giving each cell a square cropped from it. iconAt rebuilds the strip whenever it is
 * missing or recycled, so getView works again after the cache is freed.
 */
package app.categories

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import app.icons3.AdsDrawable

/**
 * Grid cells of CategoryPickerFragment: each category icon above its label. The icons are drawn
 * once into bitmapCache, one square slot per category, and each cell shows its slot.
 */
class CategoryAdapter(
	val context: Context,
	val icons: MutableList<AdsDrawable>,
	val labels: MutableList<String>,
	val itemWidth: Int,
	val itemPadding: Int,
) : BaseAdapter() {

	/**
	 * Holds the strip of iconSize squares, with slot i starting at x = i * iconSize.
	 */
	var bitmapCache: Bitmap? = null

	/**
	 * For example, itemWidth 120 with itemPadding 10 gives 100-pixel icons.
	 */
	private val iconSize = itemWidth - 2 * itemPadding

	private fun iconAt(position: Int): BitmapDrawable {
		var cache = bitmapCache
		if (cache == null || cache.isRecycled) {
			// maxOf keeps the width positive when there are no icons; three 100-pixel icons make a
			// 300x100 strip.
			cache = Bitmap.createBitmap(iconSize * maxOf(1, icons.size), iconSize, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(cache)
			for (i in icons.indices) {
				icons[i].setBounds(i * iconSize, 0, (i + 1) * iconSize, iconSize)
				icons[i].draw(canvas)
			}
			bitmapCache = cache
		}
		// Crops this position's slot; position 2 with 100-pixel icons starts at x 200.
		val slot = Bitmap.createBitmap(cache, position * iconSize, 0, iconSize, iconSize)
		return BitmapDrawable(context.resources, slot).apply { setBounds(0, 0, iconSize, iconSize) }
	}

	override fun getCount(): Int = icons.size

	override fun getItem(position: Int): Any = labels[position]

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		// A reused cell keeps its layout, and only its label and icon are reset below.
		val cell = convertView as TextView? ?: TextView(context).apply {
			layoutParams = AbsListView.LayoutParams(itemWidth, AbsListView.LayoutParams.WRAP_CONTENT)
			gravity = Gravity.CENTER_HORIZONTAL
			setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
			compoundDrawablePadding = itemPadding
		}
		cell.text = labels[position]
		cell.setCompoundDrawables(null, iconAt(position), null, null)
		return cell
	}
}
