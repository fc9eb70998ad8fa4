package app.icons3

import android.graphics.Canvas
import android.graphics.Path

/** The camera1 screen's flash-mode button: a bolt, grey off (level 0), yellow on (1), orange auto (2). */
class SwitchCameraDrawable : CameraGlyph(0xFF9E9E9E.toInt()) {
	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		paint.color = when (level) {
			1 -> 0xFFFFD600.toInt()
			2 -> 0xFFFF9800.toInt()
			else -> 0xFF9E9E9E.toInt()
		}
		val bolt = Path()
		bolt.moveTo(cx + 0.2f * r, cy - r)
		bolt.lineTo(cx - 0.5f * r, cy + 0.1f * r)
		bolt.lineTo(cx + 0.2f * r, cy + r)
		bolt.close()
		canvas.drawPath(bolt, paint)
	}
}
