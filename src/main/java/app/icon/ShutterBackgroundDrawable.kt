package app.icon

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A round button face: kind 1 a ring, kind 2 a disc, in the given colour (white by default), of
 * radiusFraction times half the bounds' smaller side.
 */
class ShutterBackgroundDrawable(val color: Int, val kind: Int) : Drawable() {
	constructor(kind: Int) : this(0xFFFFFFFF.toInt(), kind)

	var radiusFraction = 1f
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = this@ShutterBackgroundDrawable.color }

	override fun draw(canvas: Canvas) {
		val b = bounds
		val r = minOf(b.width(), b.height()) / 2f * radiusFraction
		paint.style = if (kind == 1) Paint.Style.STROKE else Paint.Style.FILL
		paint.strokeWidth = r * 0.08f
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), if (kind == 1) r * 0.96f else r, paint)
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
