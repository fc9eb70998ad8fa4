/*
 * Draws the saturation/value square for one hue with a ring marker at the current point, and turns
 * touches into saturation and value. The square is a cached bitmap. Changing hue drops it, and
 * onDraw rebuilds it when it is missing or its size no longer matches. Saturation and value have
 * plain setters that never redraw, so a caller who changes them directly must invalidate. color
 * combines all three into an opaque colour.
 */
package com.fenleza.color.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Saturation/value map of the colour picker for one hue: saturation grows left to right, value
 * bottom to top. A touch moves the marker and reports the new colour to onChangeListener.
 */
class SvColorMapKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

	fun interface OnChangeListener {
		fun onSvChanged(map: SvColorMapKt)
	}

	var mapBitmap: Bitmap? = null
	var onChangeListener: OnChangeListener? = null

	var hue = 0f
		set(value) {
			field = value
			mapBitmap?.recycle()
			mapBitmap = null
			invalidate()
		}
	var saturation = 1f
	var value = 1f

	private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.STROKE
		strokeWidth = 3f
		color = Color.WHITE
	}

	val color: Int
		get() = Color.HSVToColor(floatArrayOf(hue, saturation, value))

	/** Shows the given colour: its hue, saturation and value. */
	fun setColor(color: Int) {
		val hsv = FloatArray(3)
		Color.colorToHSV(color, hsv)
		saturation = hsv[1]
		value = hsv[2]
		// Hue is assigned last because its setter drops the bitmap and redraws, so that redraw
		// also shows the saturation and value stored just above.
		hue = hsv[0]
	}

	private fun buildMap(width: Int, height: Int): Bitmap {
		val pixels = IntArray(width * height)
		val hsv = floatArrayOf(hue, 0f, 0f)
		for (y in 0 until height) {
			// The top row has value 1 and the bottom row value 0. Columns run from saturation 0 to
			// 1, and maxOf guards a one-pixel side.
			hsv[2] = 1f - y.toFloat() / maxOf(1, height - 1)
			for (x in 0 until width) {
				hsv[1] = x.toFloat() / maxOf(1, width - 1)
				pixels[y * width + x] = Color.HSVToColor(hsv)
			}
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
	}

	override fun onDraw(canvas: Canvas) {
		if (width == 0 || height == 0) return
		var bitmap = mapBitmap
		if (bitmap == null || bitmap.width != width || bitmap.height != height) {
			bitmap?.recycle()
			bitmap = buildMap(width, height)
			mapBitmap = bitmap
		}
		canvas.drawBitmap(bitmap, 0f, 0f, null)
		// The marker's centre is the inverse of the touch mapping, and its radius grows with
		// height: a height of 200 gives 0.04·200+4 = 12.
		canvas.drawCircle(saturation * width, (1f - value) * height, height * 0.04f + 4f, markerPaint)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (width == 0 || height == 0) return false
		saturation = (event.x / width).coerceIn(0f, 1f)
		// y is flipped so that a touch at the top gives value 1. Both values are clamped, so a
		// drag outside the view stops at the edge.
		value = (1f - event.y / height).coerceIn(0f, 1f)
		invalidate()
		onChangeListener?.onSvChanged(this)
		return true
	}

	companion object {
		@JvmField
		var initMarker = 0
	}
}
