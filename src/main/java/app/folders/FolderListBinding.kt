package app.folders

import android.view.View
import android.widget.ImageView
import com.fenleza.pinstaphoto.R

/** A clickable row with an icon: the fonts-folder row and the fonts list header. */
class FolderListBinding(val row: View, val icon: ImageView) {
	companion object {
		@JvmStatic
		fun bind(view: View) = FolderListBinding(view, view.findViewById<ImageView>(R.id.folder_row_icon)!!)
	}
}
