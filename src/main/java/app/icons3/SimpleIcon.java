package app.icons3;

import android.graphics.Canvas;

/** A white ring with a dot in its centre; the ring is kind twenty-fifths of the size wide (at least one). */
public final class SimpleIcon extends BaseIcon {
	public final int kind;

	public SimpleIcon() {
		this(1);
	}

	public SimpleIcon(int kind) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		strokePaint.setStrokeWidth(size * 0.04f * Math.max(1, kind));
		canvas.drawCircle(centerX, centerY, size * 0.35f, strokePaint);
		canvas.drawCircle(centerX, centerY, size * 0.1f, fillPaint);
	}
}
