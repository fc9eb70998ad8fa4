package app.icons3

import android.graphics.Canvas
import android.graphics.Paint

/** The grid-lines button: a # mark, grey while the guide lines are hidden (level 0), white when shown. */
class GridLinesDrawable : CameraGlyph(0xFF9E9E9E.toInt()) {
	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		paint.color = if (level == 1) 0xFFFFFFFF.toInt() else 0xFF9E9E9E.toInt()
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = r * 0.12f
		val third = r / 3f
		for (d in floatArrayOf(-third, third)) {
			canvas.drawLine(cx + d, cy - r, cx + d, cy + r, paint)
			canvas.drawLine(cx - r, cy + d, cx + r, cy + d, paint)
		}
	}
}
