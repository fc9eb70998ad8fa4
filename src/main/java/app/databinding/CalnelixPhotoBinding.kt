package app.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.calnelix.clip.ViewStateBinder
import com.fenleza.common.widget.FooterBar0Kt

/** The views of fragment_calnelix_photo that the editor's main fragment binds. */
class CalnelixPhotoBinding(
	@JvmField val root: RelativeLayout,
	@JvmField val optionViews: ViewStateBinder,
	@JvmField val filterViews: BarBinding,
	@JvmField val bottomBar: RelativeLayout,
	@JvmField val photoLayout: LinearLayout,
	@JvmField val gridLayout: LinearLayout,
	@JvmField val gridInnerLayout: LinearLayout,
	@JvmField val footerBar: FooterBar0Kt,
	@JvmField val tagLayout: LinearLayout,
	@JvmField val shadowLayout: LinearLayout,
	@JvmField val effectLayout: LinearLayout,
	@JvmField val sbItemsLayout: LinearLayout,
	@JvmField val titleBar: Any,
	@JvmField val touchLayout: LinearLayout,
	@JvmField val adBannerContainer: RelativeLayout
)
