package app.icons3;

import android.graphics.Canvas;
import android.graphics.RectF;

/** The white card behind a tip: fills the bounds, corners rounded by the padding. */
public final class CardBackground extends PaintedDrawable {
	public final float iconSize;
	public final float padding;

	public CardBackground(float iconSize, float padding) {
		this.iconSize = iconSize;
		this.padding = padding;
		paint.setColor(0xFFFFFFFF);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRoundRect(new RectF(getBounds()), padding, padding, paint);
	}
}
