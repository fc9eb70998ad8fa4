package stickers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import app.icon.BaseIcon
import brush.BrushFactory
import com.fenleza.pinstaphoto.ui.StickerSelectionActivityKt

/**
 * Cells of the sticker picker. Type 1 lists the sticker sets, type 0 the stickers of the set
 * chosen last (the activity's pendingPosition). Each cell is a square of the activity's column
 * width.
 */
class StickerAdapter(val activity: StickerSelectionActivityKt, val type: Int) : BaseAdapter() {

	override fun getCount(): Int = if (type == 1) SET_COUNT else stickerCount(activity.pendingPosition)

	/** The sticker's icon; a set shows the sticker that stands for it. */
	override fun getItem(position: Int): Any =
		if (type == 1) BrushFactory.createIcon(position, SET_ICONS[position]) else BrushFactory.createIcon(activity.pendingPosition, position)

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val imageView = convertView as? ImageView ?: ImageView(activity).apply {
			scaleType = ImageView.ScaleType.FIT_CENTER
			setBackgroundColor(0xFFD8D8D8.toInt())
			val side = (parent as? android.widget.GridView)?.columnWidth ?: AbsListView.LayoutParams.WRAP_CONTENT
			layoutParams = AbsListView.LayoutParams(side, side)
		}
		val icon = getItem(position) as BaseIcon
		icon.setBounds(0, 0, ICON_SIDE, ICON_SIDE)
		imageView.setImageBitmap(Bitmap.createBitmap(ICON_SIDE, ICON_SIDE, Bitmap.Config.ARGB_8888).also { icon.draw(Canvas(it)) })
		return imageView
	}

	companion object {
		const val SET_COUNT = 18
		private val COUNTS = intArrayOf(22, 35, 18, 16, 19, 32, 6, 24, 20, 23, 32, 24, 16, 24, 12, 12, 28, 11)

		/** Number of stickers in a set; 0 for a set that does not exist. */
		@JvmStatic
		fun stickerCount(category: Int): Int = if (category in COUNTS.indices) COUNTS[category] else 0

		/** The sticker of each set that its cell shows. */
		private val SET_ICONS = intArrayOf(6, 34, 6, 8, 8, 0, 0, 0, 6, 6, 2, 1, 3, 6, 0, 5, 6, 3)
		private const val ICON_SIDE = 96
	}
}
