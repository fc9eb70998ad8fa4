package app.icons3

import android.graphics.Canvas

/**
 * Placeholder art of the camera screen's buttons: one plain white shape, drawn at three scales
 * (inner, outer, center) of the bounds. Subclasses draw the shape; level tells a button's state.
 */
abstract class CameraGlyph(color: Int) : PaintedDrawable() {
	/** A scale factor of the shape, set once by the screen that shows it. */
	class Scale(var value: Float) {
		fun set(value: Float) {
			this.value = value
		}
	}

	val innerScale = Scale(1f)
	val outerScale = Scale(1f)
	val centerScale = Scale(1f)
	init {
		paint.color = color
	}

	/** Draws the shape around (cx, cy) within radius r. */
	abstract fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float)

	override fun draw(canvas: Canvas) {
		val b = bounds
		val r = minOf(b.width(), b.height()) / 2f * innerScale.value * outerScale.value * centerScale.value
		drawGlyph(canvas, b.exactCenterX(), b.exactCenterY(), r)
	}

	override fun onLevelChange(level: Int): Boolean {
		invalidateSelf()
		return true
	}
}
