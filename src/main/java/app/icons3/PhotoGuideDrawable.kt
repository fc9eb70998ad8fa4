package app.icons3

import android.graphics.Canvas

/**
 * The guide lines over the preview: with mode 1, lines in thirds over the square of the view's
 * width that starts offset pixels from the top; mode 0 draws nothing.
 */
class PhotoGuideDrawable(val scaledDensity: Float, val offset: Float) : CameraGlyph(0x99FFFFFF.toInt()) {
	@JvmField var mode = 0

	override fun draw(canvas: Canvas) {
		if (mode != 1) return
		val b = bounds
		val side = b.width().toFloat()
		paint.strokeWidth = scaledDensity
		for (i in 1..2) {
			val x = b.left + side * i / 3f
			val y = b.top + offset + side * i / 3f
			canvas.drawLine(x, b.top + offset, x, b.top + offset + side, paint)
			canvas.drawLine(b.left.toFloat(), y, b.right.toFloat(), y, paint)
		}
	}

	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
	}
}
