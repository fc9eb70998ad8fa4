package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A soft grey oval shadow; kind sets its darkness in percent, round makes it a circle. */
public final class ShadowIcon extends BaseIcon {
	public final int kind;
	public final boolean round;

	public ShadowIcon(int kind, boolean round, byte unused) {
		this.kind = kind;
		this.round = round;
	}

	@Override
	public void drawIcon(Canvas canvas) {
		fillPaint.setColor(Math.min(255, kind * 255 / 100) << 24);
		float h = round ? size : size * 0.5f;
		canvas.drawOval(new RectF(0f, (size - h) * 0.5f, size, (size + h) * 0.5f), fillPaint);
	}
}
