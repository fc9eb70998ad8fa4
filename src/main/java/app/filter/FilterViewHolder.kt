package app.filter

import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView

/**
 * Views of the style picker layout (StylePickerFragment): back button, style grid and title. The
 * root is passed twice, as the generated binding does; the trailing Int only tells this holder's
 * constructor apart.
 */
class FilterViewHolder(
	val root: FrameLayout,
	val btnBack: TextView,
	val content: FrameLayout,
	val layoutGridView: GridView,
	val titleTextView: TextView,
	kind: Int,
)
