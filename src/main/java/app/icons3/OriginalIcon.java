/*
 * Draws a white frame outline, a filled mountain inside it and a small disc for the sun, all
 * placed as fractions of the icon side size.
 */
package app.icons3;

import android.graphics.Canvas;
import android.graphics.Path;

/** The original-ratio option: a picture frame with a mountain and a sun. */
public final class OriginalIcon extends BaseIcon {
	public OriginalIcon() {
		super(-1);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		strokePaint.setStrokeWidth(s * 0.05f);
		canvas.drawRect(s * 0.12f, s * 0.2f, s * 0.88f, s * 0.8f, strokePaint);
		// Two peaks, at 0.42 and 0.7 across, meet in a dip at 0.6 on a base 0.74 down, just above
		// the frame's bottom edge at 0.8.
		Path mountain = new Path();
		mountain.moveTo(s * 0.18f, s * 0.74f);
		mountain.lineTo(s * 0.42f, s * 0.42f);
		mountain.lineTo(s * 0.6f, s * 0.62f);
		mountain.lineTo(s * 0.7f, s * 0.52f);
		mountain.lineTo(s * 0.82f, s * 0.74f);
		mountain.close();
		canvas.drawPath(mountain, fillPaint);
		canvas.drawCircle(s * 0.68f, s * 0.34f, s * 0.06f, fillPaint);
	}
}
