package app.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of a tip sheet (sheet_pointer_bottom / sheet_pointer_top): its button, three icons,
 * the pointer and badge images, the card container and background, and the title.
 */
class SheetBinding(
	@JvmField val root: FrameLayout,
	@JvmField val button: TextView,
	@JvmField val frame: FrameLayout,
	@JvmField val image1: ImageView,
	@JvmField val image2: ImageView,
	@JvmField val image3: ImageView,
	@JvmField val image4: ImageView,
	@JvmField val image5: ImageView,
	@JvmField val container: LinearLayout,
	@JvmField val background: LinearLayout,
	@JvmField val title: TextView
)
