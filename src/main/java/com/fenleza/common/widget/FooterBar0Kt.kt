package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The editor's footer: a flipper of the main button bar (the editor's actions) and the sub bar
 * (the actions of a selected item, with a back button).
 */
class FooterBar0Kt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
	@JvmField val mainBar = ImgLabelBtnBarKt(context)
	@JvmField val subBar = ImgLabelBtnBarKt(context)

	/** The bar that SbSelectionController and the footer's in-place modes fill before showFooterBar flips to it. */
	val btnBar: ImgLabelBtnBarKt get() = subBar

	/** The bar of the selected item's actions. */
	val actionsBar: ImgLabelBtnBarKt get() = subBar

	init {
		addView(mainBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		addView(subBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}
}
