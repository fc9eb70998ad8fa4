package app.widget

import android.widget.ImageView
import android.widget.LinearLayout
import com.fenleza.common.widget.SeekBar2DirIntKt

/** A seek-bar row of the editor's action layer: icon, value icon and a two-way seek bar. */
class SeekBarRowBinding(
	@JvmField val root: LinearLayout,
	@JvmField val icon: ImageView,
	@JvmField val valueIcon: ImageView,
	@JvmField val seekBar: SeekBar2DirIntKt,
	@JvmField val kind: Int
)
