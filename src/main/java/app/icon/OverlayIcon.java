package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A translucent white shine across the upper part of the box. */
public final class OverlayIcon extends BaseIcon {
	@Override
	public void drawIcon(Canvas canvas) {
		fillPaint.setColor(0x66FFFFFF);
		canvas.drawOval(new RectF(size * 0.15f, size * 0.1f, size * 0.85f, size * 0.4f), fillPaint);
	}
}
