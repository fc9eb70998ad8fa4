package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A colour value glyph in the colour (white by default): kind 0 a disc, 4 a rounded square, any
 * other kind a ring.
 */
public final class ColorValue extends BaseIcon {
	public final int kind;

	public ColorValue(int kind) {
		this(kind, 0xFFFFFFFFL);
	}

	public ColorValue(int kind, long color) {
		super((int) color);
		this.kind = kind;
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		switch (kind) {
			case 0:
				canvas.drawCircle(centerX, centerY, s * 0.4f, fillPaint);
				break;
			case 4:
				canvas.drawRoundRect(new RectF(s * 0.1f, s * 0.1f, s * 0.9f, s * 0.9f), s * 0.15f, s * 0.15f, fillPaint);
				break;
			default:
				strokePaint.setStrokeWidth(s * 0.08f);
				canvas.drawCircle(centerX, centerY, s * 0.38f, strokePaint);
				break;
		}
	}
}
