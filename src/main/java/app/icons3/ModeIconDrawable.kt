package app.icons3

import android.graphics.Canvas
import android.graphics.Paint

/** The pick-a-photo button: a picture frame; state 1 draws it lighter (pressed). */
class ModeIconDrawable(val state: Int, val kind: Int) : CameraGlyph(if (state == 1) 0xFFBDBDBD.toInt() else 0xFFFFFFFF.toInt()) {
	override fun drawGlyph(canvas: Canvas, cx: Float, cy: Float, r: Float) {
		paint.style = Paint.Style.STROKE
		paint.strokeWidth = r * 0.12f
		canvas.drawRect(cx - r, cy - 0.75f * r, cx + r, cy + 0.75f * r, paint)
	}
}
