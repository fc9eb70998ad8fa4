/*
 * Builds the crop screen's title-bar binding. bind searches the given root for the six clip ids
 * and passes the found views, in constructor order, together with the root itself.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.fenleza.pinstaphoto.R

/** The crop screen's title bar: cancel (stroke), type picker with dot and colour, label, apply. */
class TitleBarBinding(
	@JvmField val root: View,
	@JvmField val container: RelativeLayout,
	@JvmField val checkView: ImageView,
	@JvmField val strokeView: ImageView,
	@JvmField val dotView: ImageView,
	@JvmField val colorView: ImageView,
	@JvmField val labelView: TextView
) {
	companion object {
		/**
		 * A missing id makes its !! throw at bind time, so the layout must hold all six views.
		 */
		@JvmStatic
		fun bind(view: View): TitleBarBinding = TitleBarBinding(
			view,
			ViewBindings.findChildViewById(view, R.id.clip_type)!!,
			ViewBindings.findChildViewById(view, R.id.clip_check)!!,
			ViewBindings.findChildViewById(view, R.id.clip_stroke)!!,
			ViewBindings.findChildViewById(view, R.id.clip_dot)!!,
			ViewBindings.findChildViewById(view, R.id.clip_color)!!,
			ViewBindings.findChildViewById(view, R.id.clip_label)!!
		)
	}
}
