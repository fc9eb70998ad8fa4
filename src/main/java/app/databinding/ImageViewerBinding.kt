/*
 * Builds the file browser's title-bar binding from an inflated view. bind finds each child by id
 * under the given root and passes them in constructor order.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fenleza.pinstaphoto.R

/** The file browser's title bar: up button and icon, title, three tool icons, add-button box. */
class ImageViewerBinding(
	@JvmField val root: View,
	@JvmField val upButton: View,
	@JvmField val upIcon: ImageView,
	@JvmField val title: TextView,
	@JvmField val iconStart: ImageView,
	@JvmField val iconMiddle: ImageView,
	@JvmField val iconEnd: ImageView,
	@JvmField val addButtonContainer: LinearLayout,
	@JvmField val statusRow: LinearLayout
) {
	companion object {
		/**
		 * Each lookup is forced with !!, so a layout missing any of the eight ids throws
		 * NullPointerException at bind time instead of leaving a null field. The argument order
		 * must match the constructor's parameters.
		 */
		@JvmStatic
		fun bind(view: View): ImageViewerBinding = ImageViewerBinding(
			view,
			ViewBindings.findChildViewById(view, R.id.browser_up_button)!!,
			ViewBindings.findChildViewById(view, R.id.browser_up_icon)!!,
			ViewBindings.findChildViewById(view, R.id.browser_title)!!,
			ViewBindings.findChildViewById(view, R.id.browser_icon_start)!!,
			ViewBindings.findChildViewById(view, R.id.browser_icon_middle)!!,
			ViewBindings.findChildViewById(view, R.id.browser_icon_end)!!,
			ViewBindings.findChildViewById(view, R.id.browser_add_box)!!,
			ViewBindings.findChildViewById(view, R.id.browser_status_row)!!
		)
	}
}
