package app.icons3

import android.graphics.Canvas
import android.graphics.Path

/** The flash button: a bolt, grey when off (level 0), yellow when on (1), orange on auto (2). */
class FlashIconDrawable(val color: Int, val kind: Int) : CameraGlyph(color) {
	constructor() : this(-1, 0)

	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		paint.color = if (kind != 0) color else when (level) {
			1 -> 0xFFFFD600.toInt()
			2 -> 0xFFFF9800.toInt()
			else -> if (color == -1) 0xFF9E9E9E.toInt() else color
		}
		val bolt = Path()
		bolt.moveTo(cx + 0.2f * r, cy - r)
		bolt.lineTo(cx - 0.5f * r, cy + 0.1f * r)
		bolt.lineTo(cx, cy + 0.1f * r)
		bolt.lineTo(cx - 0.2f * r, cy + r)
		bolt.lineTo(cx + 0.5f * r, cy - 0.1f * r)
		bolt.lineTo(cx, cy - 0.1f * r)
		bolt.close()
		canvas.drawPath(bolt, paint)
	}
}
