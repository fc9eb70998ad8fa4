package com.fenleza.filter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.icons3.CheckIcon

/**
 * A filter of the filter screen: the photo through the filter's colour filter, the filter's name
 * below it and, while it is the chosen one, a check mark (selectedMark, also named icon).
 */
class FilterButtonKt(context: Context) : FrameLayout(context) {
	private val image = ImageView(context)
	private val name = TextView(context)
	@JvmField val selectedMark = ImageView(context)
	@JvmField val icon = selectedMark

	init {
		image.scaleType = ImageView.ScaleType.CENTER_CROP
		addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		name.setTextColor(-1)
		name.setBackgroundColor(0x80000000.toInt())
		name.gravity = Gravity.CENTER
		addView(name, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
		selectedMark.setImageDrawable(CheckIcon(-1))
		selectedMark.visibility = INVISIBLE
		addView(selectedMark, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}

	fun setImageBitmap(bitmap: Bitmap?) {
		image.setImageBitmap(bitmap)
	}

	fun setFilterName(resId: Int) {
		name.setText(resId)
	}

	fun setFilterName(text: String) {
		name.text = text
	}

	fun setImgColorFilter(filter: ColorFilter?) {
		image.colorFilter = filter
	}
}
