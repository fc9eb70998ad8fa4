package binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The image viewer's save-folder row: effect button, row container, type icon, title, subtitle. */
class FilterViewHolder(
	@JvmField val imageView: ImageView,
	@JvmField val container: LinearLayout,
	@JvmField val icon: ImageView,
	@JvmField val titleText: TextView,
	@JvmField val subtitleText: TextView
)
