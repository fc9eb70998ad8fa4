/*
 * Draws a left-to-right hue gradient with a ring thumb at the current hue, and turns touches into
 * a hue. The gradient and thumb are cached bitmaps that onDraw rebuilds only when the view's size
 * no longer matches them. Setting hue only redraws. onTouchEvent sets hue first and then calls the
 * listener, which reads the new value back from the bar.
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
 * Hue bar of the colour picker: hues 0 to 360 from left to right. A touch moves the thumb and
 * reports the new hue to onChangeListener.
 */
class HueSeekBarV0Kt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

	fun interface OnChangeListener {
		fun onHueChanged(bar: HueSeekBarV0Kt)
	}

	var barBitmap: Bitmap? = null
	var thumbBitmap: Bitmap? = null
	var onChangeListener: OnChangeListener? = null

	var hue = DEFAULT_VALUE.toFloat()
		set(value) {
			field = value
			invalidate()
		}

	private fun buildBar(width: Int, height: Int): Bitmap {
		val pixels = IntArray(width * height)
		val hsv = floatArrayOf(0f, 1f, 1f)
		for (x in 0 until width) {
			// Column x gets hue 360·x/(width−1), so the first column is 0 and the last is 360.
			// maxOf stops a one-pixel-wide bar from dividing by zero; for example, width 361 gives
			// column 180 a hue of 180.
			hsv[0] = 360f * x / maxOf(1, width - 1)
			val color = Color.HSVToColor(hsv)
			for (y in 0 until height) pixels[y * width + x] = color
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
	}

	private fun buildThumb(size: Int): Bitmap {
		val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
		val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.STROKE
			strokeWidth = size * 0.15f
			color = Color.WHITE
		}
		// The ring's radius is 0.4 of the size and half its 0.15 stroke lies outside that, so the
		// outer edge reaches 0.475 of the size and stays inside the bitmap.
		Canvas(bitmap).drawCircle(size * 0.5f, size * 0.5f, size * 0.4f, paint)
		return bitmap
	}

	override fun onDraw(canvas: Canvas) {
		if (width == 0 || height == 0) return
		var bar = barBitmap
		if (bar == null || bar.width != width || bar.height != height) {
			// The old bitmap is recycled before it is replaced, so a resize does not keep both in
			// memory.
			bar?.recycle()
			bar = buildBar(width, height)
			barBitmap = bar
		}
		canvas.drawBitmap(bar, 0f, 0f, null)
		var thumb = thumbBitmap
		if (thumb == null || thumb.height != height) {
			thumb?.recycle()
			thumb = buildThumb(height)
			thumbBitmap = thumb
		}
		// The thumb is as wide as the bar is high, so shifting it left by half the height centres
		// it on the hue. For example, hue 180 with width 400 and height 40 puts its centre at x
		// 200.
		canvas.drawBitmap(thumb, hue / 360f * width - height * 0.5f, 0f, null)
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if (width == 0) return false
		// Any touch action sets the hue, and x is clamped so a drag past either end stops at 0 or
		// 360. Returning true keeps the rest of the gesture coming here.
		hue = (event.x / width).coerceIn(0f, 1f) * 360f
		onChangeListener?.onHueChanged(this)
		return true
	}

	companion object {
		/** The hue a new bar shows. */
		const val DEFAULT_VALUE = 0

		@JvmField
		var initMarker = 0
	}
}
