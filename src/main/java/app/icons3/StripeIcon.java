/*
 * Draws five diagonal lines spaced 0.2 of the size apart, clipped to the inner square, then
 * strokes that square's outline over them.
 */
package app.icons3;

import android.graphics.Canvas;

/** A square outline crossed by diagonal white stripes. */
public final class StripeIcon extends BaseIcon {
	public StripeIcon() {
		super(-1);
	}

	@Override
	public void onDraw(Canvas canvas) {
		float s = size;
		strokePaint.setStrokeWidth(s * 0.05f);
		canvas.save();
		// The clip keeps the stripes inside the outline.
		canvas.clipRect(s * 0.15f, s * 0.15f, s * 0.85f, s * 0.85f);
		for (int i = -2; i <= 2; i++) {
			float offset = s * 0.2f * i;
			canvas.drawLine(offset, s, s + offset, 0f, strokePaint);
		}
		canvas.restore();
		canvas.drawRect(s * 0.15f, s * 0.15f, s * 0.85f, s * 0.85f, strokePaint);
	}
}
