/*
 * Builds the arrow path in layoutIcon, which setBounds calls, and fills it blue in drawIcon;
 * BaseIcon.draw applies the turn.
 */
package app.icon;

import android.graphics.Canvas;
import android.graphics.Path;

/** An arrow pointing up, turned by angle when drawn. */
public final class RotatableIcon extends BaseIcon {
	public final int kind;
	private final Path arrow = new Path();

	public RotatableIcon(int kind, byte unused) {
		this.kind = kind;
	}

	@Override
	public void layoutIcon() {
		// Reset so a second setBounds replaces the arrow instead of adding to it.
		arrow.reset();
		// For size 100, the head spans the full width down to y 50, and the shaft runs from x 35
		// to 65.
		arrow.moveTo(size * 0.5f, 0f);
		arrow.lineTo(size, size * 0.5f);
		arrow.lineTo(size * 0.65f, size * 0.5f);
		arrow.lineTo(size * 0.65f, size);
		arrow.lineTo(size * 0.35f, size);
		arrow.lineTo(size * 0.35f, size * 0.5f);
		arrow.lineTo(0f, size * 0.5f);
		arrow.close();
	}

	@Override
	public void drawIcon(Canvas canvas) {
		fillPaint.setColor(0xFF2E7DFF);
		canvas.drawPath(arrow, fillPaint);
	}
}
