package app.icons3

import android.graphics.Canvas

/** A drawer row's icon: a gold disc (kind 2, upgrade to pro) or a white one. */
class ToggleIcon(val kind: Int) : CameraGlyph(if (kind == 2) 0xFFFFC107.toInt() else 0xFFFFFFFF.toInt()) {
	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		canvas.drawCircle(cx, cy, 0.8f * r, paint)
	}
}
