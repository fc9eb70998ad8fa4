package app.databinding

import android.widget.HorizontalScrollView
import android.widget.ImageView
import com.fenleza.common.widget.ImgLabelBtnKt

/** The crop screen's ratio bar: ratio buttons, original / free / rotate buttons, divider. */
class ArActionBarBinding(
	@JvmField val scrollView: HorizontalScrollView,
	@JvmField val ratio1x1: ImageView,
	@JvmField val ratio2x3: ImageView,
	@JvmField val ratio3x4: ImageView,
	@JvmField val ratio3x5: ImageView,
	@JvmField val ratio4x5: ImageView,
	@JvmField val ratio5x7: ImageView,
	@JvmField val ratio9x16: ImageView,
	@JvmField val originalBtn: ImgLabelBtnKt,
	@JvmField val freeBtn: ImgLabelBtnKt,
	@JvmField val rotateBtn: ImgLabelBtnKt,
	@JvmField val originalDivider: ImageView
)
