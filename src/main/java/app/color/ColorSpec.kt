package app.color

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Placeholder art of the switch-camera button: a white ring (kind 1) or a white disc (others) in
 * the middle of its bounds.
 */
class ColorSpec(val kind: Int) : Drawable() {
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

	override fun draw(canvas: Canvas) {
		val b = bounds
		val radius = minOf(b.width(), b.height()) * 0.3f
		paint.style = if (kind == 1) Paint.Style.STROKE else Paint.Style.FILL
		paint.strokeWidth = radius * 0.25f
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint)
	}

	override fun setAlpha(alpha: Int) {
		paint.alpha = alpha
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
		paint.colorFilter = colorFilter
	}

	@Deprecated("Deprecated in Java")
	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
