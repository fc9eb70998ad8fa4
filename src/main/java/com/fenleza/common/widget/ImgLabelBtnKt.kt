package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A button of an icon over a short label. */
class ImgLabelBtnKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
	@JvmField val imageView = ImageView(context)
	@JvmField val textView = TextView(context)

	init {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		isClickable = true
		val density = resources.displayMetrics.density
		// Dips are converted to pixels with the screen density; for example, density 2 gives a
		// 64-pixel icon, truncated to whole pixels.
		val size = (32 * density).toInt()
		addView(imageView, LayoutParams(size, size))
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
		textView.setTextColor(-2039584)
		textView.gravity = Gravity.CENTER
		textView.maxLines = 1
		addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
	}
}
