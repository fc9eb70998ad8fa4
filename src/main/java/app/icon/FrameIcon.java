package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A rounded frame around the box, corner radius kind tenths of the stroke; filled draws a pale inside. */
public final class FrameIcon extends BaseIcon {
	public final int kind;
	public final boolean filled;

	public FrameIcon(int kind, boolean filled) {
		this.kind = kind;
		this.filled = filled;
	}

	@Override
	public void drawIcon(Canvas canvas) {
		float stroke = size * 0.04f;
		strokePaint.setStrokeWidth(stroke);
		strokePaint.setColor(0xFF444444);
		RectF rect = new RectF(stroke, stroke, width - stroke, height - stroke);
		float radius = stroke * kind;
		if (filled) {
			fillPaint.setColor(0xFFF2F2F2);
			canvas.drawRoundRect(rect, radius, radius, fillPaint);
		}
		canvas.drawRoundRect(rect, radius, radius, strokePaint);
	}
}
