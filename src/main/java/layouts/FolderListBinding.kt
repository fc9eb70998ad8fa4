package layouts

import android.widget.FrameLayout
import android.widget.RelativeLayout

/**
 * Views of the single-image picker's layout: the root and the ad container. The root is passed
 * twice, as the generated binding does; the trailing Int only tells this holder's constructor
 * apart.
 */
class FolderListBinding(val rootFrame: FrameLayout, val root: FrameLayout, val adLayout: RelativeLayout, kind: Int)
