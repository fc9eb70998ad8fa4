package app.icons3

import android.graphics.Canvas

/** The menu button that opens the drawer: three bars in the given colour (-1 white). */
class ZoomIconDrawable(val color: Int, val kind: Int) : CameraGlyph(color) {
	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		val h = r * 0.12f
		for (i in -1..1) {
			val y = cy + i * 0.5f * r
			canvas.drawRect(cx - 0.8f * r, y - h, cx + 0.8f * r, y + h, paint)
		}
	}
}
