package rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenleza.pinstaphoto.R

/**
 * A row with an icon and a label (the sticker picker's companion-app notices).
 */
class IconRowBinding(val root: View, val icon: ImageView, val label: TextView) {
	companion object {
		@JvmStatic
		fun bind(view: View) = IconRowBinding(view, view.findViewById<ImageView>(R.id.row_icon)!!, view.findViewById<TextView>(R.id.row_label)!!)
	}
}
