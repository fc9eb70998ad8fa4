package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The editor's menu bar (fragment_calnelix_photo "menu_bar"): the colour-filter backdrop, its
 * button, a divider and the style and palette lists.
 */
class BarBinding(
	@JvmField val colorFilterBackdrop: LinearLayout,
	@JvmField val colorFilterButton: ImageView,
	@JvmField val footerView: View,
	@JvmField val tabStyleList: RecyclerView,
	@JvmField val tabStylePalette: RecyclerView,
	@JvmField val kind: Int
)
