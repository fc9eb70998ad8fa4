package stickers

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.fenleza.pinstaphoto.R
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt

/**
 * Cells of the sticker picker. Type 1 lists the sticker sets, type 0 the stickers of the set
 * chosen last (the activity's pendingPosition). Each cell is a square of the activity's column
 * width.
 */
class StickerAdapter(val activity: StickerSelectionActivityKt, val type: Int) : BaseAdapter() {

	override fun getCount(): Int = if (type == 1) SET_COUNT else stickerCount(activity.pendingPosition)

	override fun getItem(position: Int): Any = if (type == 1) art(position) else art(activity.pendingPosition)

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val imageView = convertView as? ImageView ?: ImageView(activity).apply {
			scaleType = ImageView.ScaleType.FIT_CENTER
			setBackgroundColor(0xFFD8D8D8.toInt())
			val side = (parent as? android.widget.GridView)?.columnWidth ?: AbsListView.LayoutParams.WRAP_CONTENT
			layoutParams = AbsListView.LayoutParams(side, side)
		}
		imageView.setImageResource(getItem(position) as Int)
		return imageView
	}

	companion object {
		const val SET_COUNT = 17
		private val COUNTS = intArrayOf(22, 35, 18, 16, 19, 32, 6, 24, 20, 23, 32, 24, 16, 24, 12, 12, 28)

		/** Number of stickers in a set; 0 for a set that does not exist. */
		@JvmStatic
		fun stickerCount(category: Int): Int = if (category in COUNTS.indices) COUNTS[category] else 0

		/** Art of the stickers of a set: one placeholder per set. */
		@JvmStatic
		fun art(category: Int): Int = ART[category]

		private val ART = intArrayOf(
			R.drawable.sticker_0, R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
			R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7,
			R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10, R.drawable.sticker_11,
			R.drawable.sticker_12, R.drawable.sticker_13, R.drawable.sticker_14, R.drawable.sticker_15,
			R.drawable.sticker_16)
	}
}
