package bindings

import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ViewFlipper
import rows.IconRowBinding

/**
 * Views of the sticker picker's layout. The root is passed twice, as the generated binding does.
 */
class TitleBarViews(
	val rootFrame: FrameLayout,
	val root: FrameLayout,
	val adContainer: RelativeLayout,
	val content: LinearLayout,
	val viewFlipper: ViewFlipper,
	val stickerGrid: GridView,
	val secondAppNotice: IconRowBinding,
	val stickerSetGrid: GridView,
	val firstAppNotice: IconRowBinding,
)
