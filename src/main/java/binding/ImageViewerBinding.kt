package binding

import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import app.photo.ResourceHolder

/** The image viewer's views: root, button bar, grid, progress, folder row, share row, flipper. */
class ImageViewerBinding(
	@JvmField val rootFrame: FrameLayout,
	@JvmField val buttonBar: LinearLayout,
	@JvmField val root: FrameLayout,
	@JvmField val gridView: GridView,
	@JvmField val progressBar: View,
	@JvmField val filterHolder: FilterViewHolder,
	@JvmField val resourceHolder: ResourceHolder,
	@JvmField val flipper: ViewFlipper
)
