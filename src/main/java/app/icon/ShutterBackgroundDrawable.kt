package app.icon

import android.graphics.Canvas
import android.graphics.Paint

import app.icons3.PaintedDrawable

/**
 * A round button face: kind 1 a ring, kind 2 a disc, in the given colour (white by default), of
 * radiusFraction times half the bounds' smaller side.
 */
class ShutterBackgroundDrawable(val color: Int, val kind: Int) : PaintedDrawable() {
	constructor(kind: Int) : this(0xFFFFFFFF.toInt(), kind)

	var radiusFraction = 1f
	init {
		paint.color = color
	}

	override fun draw(canvas: Canvas) {
		val b = bounds
		val r = minOf(b.width(), b.height()) / 2f * radiusFraction
		paint.style = if (kind == 1) Paint.Style.STROKE else Paint.Style.FILL
		paint.strokeWidth = r * 0.08f
		canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), if (kind == 1) r * 0.96f else r, paint)
	}
}
