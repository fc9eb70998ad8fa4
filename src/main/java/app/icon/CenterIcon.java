package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A blue rounded square filling the box. */
public final class CenterIcon extends BaseIcon {
	@Override
	public void drawIcon(Canvas canvas) {
		fillPaint.setColor(0xFF4A90E2);
		float radius = size * 0.12f;
		canvas.drawRoundRect(new RectF(0f, 0f, size, size), radius, radius, fillPaint);
	}
}
