package sheets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import app.sheets.ImageGridFragment
import com.fenleza.pinstaphoto.ui.CalnelixSingleImagePickerActivityKt

/**
 * Square thumbnails of the picker's image list, gridColumns to a row.
 */
class ImageGridAdapter(val fragment: ImageGridFragment, val context: Context?, val host: Any?, val gridColumns: Int) : BaseAdapter() {

	private val picker get() = host as CalnelixSingleImagePickerActivityKt

	override fun getCount(): Int = picker.imageList?.size ?: 0

	override fun getItem(position: Int): Any = picker.getImageInfo(position)

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val imageView = convertView as? ImageView ?: ImageView(parent.context).apply {
			scaleType = ImageView.ScaleType.CENTER_CROP
			setBackgroundColor(0xFF404040.toInt())
			val side = parent.resources.displayMetrics.widthPixels / gridColumns
			layoutParams = AbsListView.LayoutParams(side, side)
		}
		fragment.mGridIconManager?.loadThumbnail(imageView, picker.getImageInfo(position), position)
		return imageView
	}
}
