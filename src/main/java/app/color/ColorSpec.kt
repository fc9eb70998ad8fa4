package app.color

import android.graphics.Canvas
import android.graphics.Paint

import app.icons3.PaintedDrawable

/**
 * Placeholder art of the switch-camera button: a white ring (kind 1) or a white disc (others) in
 * the middle of its bounds.
 */
class ColorSpec(val kind: Int) : PaintedDrawable() {
	init {
		paint.color = 0xFFFFFFFF.toInt()
	}

	override fun draw(canvas: Canvas) {
		val b = bounds
		val radius = minOf(b.width(), b.height()) * 0.3f
		paint.style = if (kind == 1) Paint.Style.STROKE else Paint.Style.FILL
		paint.strokeWidth = radius * 0.25f
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint)
	}
}
