/*
 * Inflates the category picker layout and keeps its root, back button and grid.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import com.fenleza.pinstaphoto.R

/**
 * View binding of the category picker layout (CategoryPickerFragment): back button and category
 * grid.
 */
class AdConfig(val root: LinearLayout, val backBtn: View, val gridView: GridView) {
	companion object {
		@JvmStatic
		fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdConfig {
			// When attachToParent is true, inflate returns the parent, so the parent must be a
			// LinearLayout; a missing id makes the !! throw.
			val root = inflater.inflate(R.layout.category_picker_layout, parent, attachToParent) as LinearLayout
			return AdConfig(root, root.findViewById<View>(R.id.category_back_btn)!!, root.findViewById<GridView>(R.id.category_grid_view)!!)
		}
	}
}
