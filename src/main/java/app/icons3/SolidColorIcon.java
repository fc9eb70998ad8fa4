package app.icons3;

import android.graphics.Canvas;

/** A disc filled with the colour. */
public final class SolidColorIcon extends BaseIcon {
	public SolidColorIcon(int color) {
		super(color);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawCircle(centerX, centerY, size * 0.5f, fillPaint);
	}
}
