package com.fenleza.filter.widget

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo of the filter screen, drawn through a colour matrix.
 */
class FilterViewKt(context: Context) : AppCompatImageView(context) {

	fun setColorFilterMatrix(matrix: FloatArray) {
		colorFilter = ColorMatrixColorFilter(matrix)
	}
}
