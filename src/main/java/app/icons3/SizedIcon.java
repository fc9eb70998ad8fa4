package app.icons3;

import android.graphics.Canvas;

/** The size glyph: a small and a large square, both outlined, sharing the bottom-left corner. */
public final class SizedIcon extends BaseIcon {
	public final int kind;

	public SizedIcon(int kind, byte unused) {
		super(-1);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		strokePaint.setStrokeWidth(s * 0.05f);
		canvas.drawRect(s * 0.15f, s * 0.15f, s * 0.85f, s * 0.85f, strokePaint);
		canvas.drawRect(s * 0.15f, s * 0.5f, s * 0.5f, s * 0.85f, fillPaint);
	}
}
