/*
 * Draws a disc inset by the stroke width, white fill then dark outline; size 100 gives stroke 6,
 * radius 44.
 */
package app.icon;

import android.graphics.Canvas;

/** A white disc with a dark outline. */
public final class ShapeIcon extends BaseIcon {
	@Override
	public void drawIcon(Canvas canvas) {
		float stroke = size * 0.06f;
		strokePaint.setStrokeWidth(stroke);
		canvas.drawCircle(size * 0.5f, size * 0.5f, size * 0.5f - stroke, fillPaint);
		canvas.drawCircle(size * 0.5f, size * 0.5f, size * 0.5f - stroke, strokePaint);
	}
}
