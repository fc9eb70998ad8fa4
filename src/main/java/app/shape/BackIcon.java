/*
 * Draws a left-pointing chevron as two joined strokes, with round caps and joins, sized from the
 * icon's size.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.icons3.BaseIcon;

/** A back arrow: a dark chevron pointing left, like the title text. */
public final class BackIcon extends BaseIcon {
	public BackIcon() {
		// As an int, -13421773 is 0xFF333333, an opaque dark grey.
		super(-13421773);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		strokePaint.setStrokeWidth(s * 0.08f);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		Path chevron = new Path();
		// On a 50-pixel icon, the tip is at x 16, the arms end at x 31, and the stroke is 4 pixels
		// wide.
		chevron.moveTo(s * 0.62f, s * 0.2f);
		chevron.lineTo(s * 0.32f, s * 0.5f);
		chevron.lineTo(s * 0.62f, s * 0.8f);
		canvas.drawPath(chevron, strokePaint);
	}
}
