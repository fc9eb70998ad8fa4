/*
 * Draws a colour swatch in the size square: the bottom colour fills a rounded square, and when the
 * two colours differ the top colour paints over its upper half.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.RectF;

/** A rounded block in one colour, or two halves (top, bottom) in two colours. */
public final class IndexedItemClickListener extends BaseIcon {
	public final long topColor;
	public final long bottomColor;

	public IndexedItemClickListener(long topColor, long bottomColor) {
		this.topColor = topColor;
		this.bottomColor = bottomColor;
	}

	public IndexedItemClickListener(long color) {
		this(color, color);
	}

	@Override
	public void drawIcon(Canvas canvas) {
		float radius = size * 0.1f;
		// The long colours are cut to their low 32 bits, read as ARGB ints.
		fillPaint.setColor((int) bottomColor);
		canvas.drawRoundRect(new RectF(0f, 0f, size, size), radius, radius, fillPaint);
		if (topColor != bottomColor) {
			fillPaint.setColor((int) topColor);
			// This half also has rounded bottom corners, so the bottom colour shows in small
			// notches at the middle line.
			canvas.drawRoundRect(new RectF(0f, 0f, size, size * 0.5f), radius, radius, fillPaint);
		}
	}
}
