package app.databinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.databinding.ArActionBarBinding
import app.databinding.TitleBarBinding

/** The views of fragment_ar_clip: root, banner container, ratio bar, clip area and title bar. */
class FilterViewHolder(
	@JvmField val root: LinearLayout,
	@JvmField val adContainer: RelativeLayout,
	@JvmField val itemHolder: ArActionBarBinding,
	@JvmField val container: RelativeLayout,
	@JvmField val imageBinding: TitleBarBinding,
	@JvmField val kind: Int
)
