package app.actionbar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenleza.pinstaphoto.R

/** Title bar of the text editor: cancel (stroke) button, done (check) button and title. */
class ActionBarBinding(val root: View, val strokeButton: ImageView, val checkButton: ImageView, val title: TextView) {
	companion object {
		@JvmStatic
		fun bind(view: View) = ActionBarBinding(
			view,
			view.findViewById<ImageView>(R.id.action_bar_stroke_button)!!,
			view.findViewById<ImageView>(R.id.action_bar_check_button)!!,
			view.findViewById<TextView>(R.id.action_bar_title)!!,
		)
	}
}
